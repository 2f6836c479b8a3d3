// Stand-in for Firebase measurement's log channel (zzem): writes to the Android log at its level.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class zzem {
    public final int level;

    public zzem(int level) {
        this.level = level;
    }

    public void a(String message) {
        Log.println(level, "FA", message);
    }

    public void b(Object value, String message) {
        Log.println(level, "FA", message + ": " + value);
    }

    public void c(Object value, Object value2, String message) {
        Log.println(level, "FA", message + ": " + value + ", " + value2);
    }
}
