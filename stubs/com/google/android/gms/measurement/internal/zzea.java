// Stand-in for a Firebase measurement flag (zzea).
package com.google.android.gms.measurement.internal;

public final class zzea {
}
