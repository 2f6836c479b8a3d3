// Stand-in for Firebase measurement's ad-exposure and engagement reporter (zzd); nothing is reported here.
package com.google.android.gms.measurement.internal;

public class zzd {
    public void m(long time) {
    }

    public void j(long time) {
    }
}
