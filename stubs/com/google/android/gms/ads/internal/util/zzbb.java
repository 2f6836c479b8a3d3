// Stand-in for the Mobile Ads error helper (util.zzbb): turns a failure into an ad error (internal error, 0).
package com.google.android.gms.ads.internal.util;

public final class zzbb {
    private zzbb() {
    }

    public static com.google.android.gms.ads.internal.client.zze z(Throwable t) {
        return new com.google.android.gms.ads.internal.client.zze(0);
    }
}
