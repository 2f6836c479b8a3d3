// Stand-in for Mobile Ads RequestConfiguration: child-directed (a) and under-age (b) tags, -1 when unset.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public final int a;
    public final int b;

    public RequestConfiguration(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
