// Stand-in for Play services DefaultClock: the wall clock.
package com.google.android.gms.common.util;

public final class DefaultClock {
    /** currentTimeMillis */
    public long a() {
        return System.currentTimeMillis();
    }
}
