// Stand-in for Firebase measurement's upload network component (zzfg).
package com.google.android.gms.measurement.internal;

public class zzfg {
    public zzfg(zzkz owner) {
    }
}
