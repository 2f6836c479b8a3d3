// Stand-in for the Mobile Ads logger (zzcec): writes to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcec {
    private zzcec() {
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void h(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
