// Stand-in for the Mobile Ads flag set (zzbgc): J9 is the background start-up flag; nothing to load here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbgc {
    public static final Object J9 = new Object();

    private zzbgc() {
    }

    /** loads the flags for the context */
    public static void a(Context context) {
    }
}
