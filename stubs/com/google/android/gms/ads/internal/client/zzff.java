// Stand-in for the Mobile Ads request-configuration parcel (zzff).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

public final class zzff {
    public final RequestConfiguration configuration;

    public zzff(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
