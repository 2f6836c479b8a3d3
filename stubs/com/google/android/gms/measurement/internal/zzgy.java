// Stand-in for Firebase measurement's event interceptor interface (zzgy).
package com.google.android.gms.measurement.internal;

public interface zzgy {
}
