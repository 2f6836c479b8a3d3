// Stand-in for Firebase measurement's activity callbacks (R8-merged g3_2): A is the pending pause task, B the session manager.
package com.google.android.gms.internal.ads;

import com.google.android.gms.measurement.internal.zzgy;

public final class g3_2 implements zzgy {
    public Object A;
    public Object B;
}
