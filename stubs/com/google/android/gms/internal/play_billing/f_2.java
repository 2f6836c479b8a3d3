// Stand-in for play_billing's internal empty immutable list.
package com.google.android.gms.internal.play_billing;

public final class f_2 extends zzai {
    public static final zzai D = new f_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int size() {
        return 0;
    }
}
