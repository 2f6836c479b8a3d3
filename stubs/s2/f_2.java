// Stand-in for Play Billing's BillingResult (the short name StatisticPanel uses).
package s2;

public final class f_2 extends BillingStatus {
    public f_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
