// Stand-in for Firebase measurement's consent frontend (zzid); consent changes are not applied here.
package com.google.android.gms.measurement.internal;

import app.core.ContextHolder;

public class zzid extends ContextHolder {
    public zzgy d;

    public void g() {
    }

    public void h() {
    }

    public void u(zzai consent) {
    }

    public void q(boolean enabled, long time) {
    }

    public static void D(zzid frontend, zzai consent, int priority, long time, boolean reset, boolean fromStorage) {
    }

    public static void B(zzid frontend, zzai consent, zzai previous) {
    }
}
