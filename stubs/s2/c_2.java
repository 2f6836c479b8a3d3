// Stand-in for Play Billing's BillingClientImpl (the short name StatisticPanel uses).
package s2;

import android.content.Context;

import app.lottery.PurchasesListener;

public final class c_2 extends BillingClientImpl {
    public c_2(Context context, PurchasesListener listener) {
        super(context, listener);
    }
}
