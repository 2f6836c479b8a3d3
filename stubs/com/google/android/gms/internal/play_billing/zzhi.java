// Stand-in for a play_billing internal log message part (client info); its content is dropped.
package com.google.android.gms.internal.play_billing;

public final class zzhi {
    public static zzcz s() {
        return new zzcz(new zzhi());
    }

    public static void r(zzhi message, int value) {
    }
}
