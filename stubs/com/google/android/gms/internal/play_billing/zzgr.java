// Stand-in for a play_billing internal log message part (a call's result); its content is dropped.
package com.google.android.gms.internal.play_billing;

public final class zzgr {
    public static zzcz u() {
        return new zzcz(new zzgr());
    }

    public static void r(zzgr message, int responseCode) {
    }

    public static void s(zzgr message, String debugMessage) {
    }

    public static void t(zzgr message, int reason) {
    }
}
