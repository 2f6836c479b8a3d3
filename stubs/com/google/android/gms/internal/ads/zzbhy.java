// Stand-in for the Mobile Ads start-up switches (zzbhy.a, .b): both off here.
package com.google.android.gms.internal.ads;

public final class zzbhy {
    public static final zzbhy a = new zzbhy();
    public static final zzbhy b = new zzbhy();

    public Object d() {
        return Boolean.FALSE;
    }
}
