// Stand-in for Firebase measurement's config (zzag): every flag reads off here.
package com.google.android.gms.measurement.internal;

public class zzag {
    public zzfp c;

    public boolean q() {
        return false;
    }

    public boolean p(Object appId, zzea flag) {
        return false;
    }
}
