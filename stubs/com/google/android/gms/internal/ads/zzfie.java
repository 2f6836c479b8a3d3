// Stand-in for the Mobile Ads error reporter (zzfie); nothing is reported here.
package com.google.android.gms.internal.ads;

public class zzfie {
    public static void b(int code, String where, Throwable t) {
    }
}
