// Stand-in for a Firebase measurement feature switch (zzoz.b): off here.
package com.google.android.gms.internal.measurement;

public final class zzoz {
    private zzoz() {
    }

    public static boolean b() {
        return false;
    }
}
