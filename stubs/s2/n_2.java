// Stand-in for Play Billing's table of fixed results (the short names StatisticPanel uses).
package s2;

public final class n_2 {
    public static final f_2 c = BillingErrors.BILLING_UNAVAILABLE;
    public static final f_2 d = BillingErrors.CLIENT_CONNECTING;
    public static final f_2 e = BillingErrors.EMPTY_SKU_TYPE;
    public static final f_2 j = BillingErrors.OK;
    public static final f_2 k = BillingErrors.CLIENT_CLOSED;
}
