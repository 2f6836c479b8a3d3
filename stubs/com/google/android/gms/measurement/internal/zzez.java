// Stand-in for Firebase measurement's stored long preference (zzez).
package com.google.android.gms.measurement.internal;

public final class zzez {
    private long value;

    public long a() {
        return value;
    }

    public void b(long value) {
        this.value = value;
    }
}
