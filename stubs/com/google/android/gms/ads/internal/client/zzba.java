// Stand-in for the Mobile Ads flag registry (zzba.d.c): every flag reads false here.
package com.google.android.gms.ads.internal.client;

public final class zzba {
    /** Reads flag values. */
    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }

    public static final zzba d = new zzba();

    public final Flags c = new Flags();
}
