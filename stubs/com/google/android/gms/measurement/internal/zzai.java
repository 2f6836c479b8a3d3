// Stand-in for Firebase measurement's consent settings (zzai).
package com.google.android.gms.measurement.internal;

public final class zzai {
}
