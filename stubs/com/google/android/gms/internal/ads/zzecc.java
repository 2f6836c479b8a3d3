// Stand-in for a Mobile Ads result holder (zzecc).
package com.google.android.gms.internal.ads;

public class zzecc {
    /** The sink its results go to. */
    public static class Sink {
        public void g0(zzfgy value) {
        }
    }

    public Sink c;
}
