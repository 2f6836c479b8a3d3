// Stand-in for Play Billing's BillingClientStateListener; n = onBillingSetupFinished.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void n(s2.f_2 result);
}
