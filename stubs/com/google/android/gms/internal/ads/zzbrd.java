// Stand-in for a Mobile Ads engine holder (zzbrd).
package com.google.android.gms.internal.ads;

public class zzbrd {
    /** The engine whose f() it calls. */
    public static class Engine {
        public void f() {
        }
    }

    public Engine d;
}
