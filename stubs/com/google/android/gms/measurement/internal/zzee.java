// Stand-in for Firebase measurement's remote service interface (zzee).
package com.google.android.gms.measurement.internal;

public interface zzee {
}
