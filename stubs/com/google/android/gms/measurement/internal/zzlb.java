// Stand-in for Firebase measurement's number check (zzlb.J): whether a text is a plain decimal number.
package com.google.android.gms.measurement.internal;

public final class zzlb {
    private zzlb() {
    }

    public static boolean J(String s) {
        return s != null && s.matches("-?\\d+(\\.\\d+)?");
    }
}
