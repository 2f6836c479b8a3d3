// Stand-in for Firebase measurement's utilities (zzlh): answers a boolean to a callback.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzcf;

public class zzlh {
    public void z(zzcf callback, boolean value) {
        callback.b(value);
    }
}
