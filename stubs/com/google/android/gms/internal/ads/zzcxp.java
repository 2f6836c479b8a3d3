// Stand-in for a Mobile Ads ad-load holder (zzcxp).
package com.google.android.gms.internal.ads;

public class zzcxp {
    /** The listener told of the outcome. */
    public static class Listener {
        public void l0(boolean success) {
        }
    }

    public Listener f;
}
