// Stand-in for a play_billing internal log message (a successful call); its content is dropped.
package com.google.android.gms.internal.play_billing;

public final class zzgl {
    public static zzcz t() {
        return new zzcz(new zzgl());
    }

    public static void r(zzgl message, zzhi clientInfo) {
    }

    public static void s(zzgl message, int operation) {
    }
}
