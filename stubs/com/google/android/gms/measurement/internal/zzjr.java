// Stand-in for Firebase measurement's service connection (zzjr): owns the client B.
package com.google.android.gms.measurement.internal;

public class zzjr {
    public boolean z;
    public zzjs B;
}
