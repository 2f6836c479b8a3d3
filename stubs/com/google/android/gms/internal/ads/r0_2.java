// Stand-in for Firebase measurement's engagement tracker (R8-merged r0_2): start times z and A, delayed task B, session manager C.
package com.google.android.gms.internal.ads;

public final class r0_2 {
    public long z;
    public long A;
    public Object B;
    public Object C;
}
