// Stand-in for the Mobile Ads pending-futures set (zzcbn.l).
package com.google.android.gms.internal.ads;

public class zzcbn {
    public static final java.util.Set<Object> l = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
}
