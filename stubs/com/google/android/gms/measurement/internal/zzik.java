// Stand-in for Firebase measurement's screen record (zzik).
package com.google.android.gms.measurement.internal;

public final class zzik {
}
