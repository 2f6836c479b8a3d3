// Stand-in for Play Billing's SkuDetailsResponseListener; f = onSkuDetailsResponse.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void f(s2.f_2 result, List list);
}
