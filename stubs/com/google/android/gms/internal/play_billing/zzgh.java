// Stand-in for a play_billing internal log message (a failed call); its content is dropped.
package com.google.android.gms.internal.play_billing;

public final class zzgh {
    public static zzcz v() {
        return new zzcz(new zzgh());
    }

    public static void s(zzgh message, zzgr result) {
    }

    public static void t(zzgh message, zzhi clientInfo) {
    }

    public static void u(zzgh message, int operation) {
    }
}
