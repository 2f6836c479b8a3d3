// Stand-in for Firebase measurement's app metadata parcel (zzq).
package com.google.android.gms.measurement.internal;

public final class zzq {
}
