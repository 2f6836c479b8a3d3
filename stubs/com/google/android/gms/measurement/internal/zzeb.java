// Stand-in for Firebase measurement's flag list (zzeb): p0 is the only one read.
package com.google.android.gms.measurement.internal;

public final class zzeb {
    public static final zzea p0 = new zzea();
}
