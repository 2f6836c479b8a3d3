// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (under the short name the
// app uses; not an androidx class): B old purchase token, z proration mode, A replace mode,
// C original external transaction id.
package androidx.activity.result;

public final class k_2 {
    public Object B;
    public int z;
    public int A;
    public Object C;

    public k_2(Object unused) {
    }
}
