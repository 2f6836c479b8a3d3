// Stand-in for Mobile Ads AdSize: a banner's width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Keeps only the width; Mobile Ads also picks a banner height for the device and
        // orientation.
        return new AdSize(width);
    }
}
