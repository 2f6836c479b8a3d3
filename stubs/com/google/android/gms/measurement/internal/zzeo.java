// Stand-in for Firebase measurement's logger (zzeo): its error (f), warning (i) and verbose (m, n) channels.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzeo {
    public final zzem f = new zzem(Log.ERROR);
    public final zzem i = new zzem(Log.WARN);
    public final zzem m = new zzem(Log.VERBOSE);
    public final zzem n = new zzem(Log.VERBOSE);
}
