// Stand-in for Firebase's AppMeasurementDynamiteService: holds the measurement service z.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public zzfy z;
}
