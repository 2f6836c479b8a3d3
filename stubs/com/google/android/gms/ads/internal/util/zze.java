// Stand-in for the Mobile Ads logger (util.zze): l logs an error.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    private zze() {
    }

    public static void l(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
