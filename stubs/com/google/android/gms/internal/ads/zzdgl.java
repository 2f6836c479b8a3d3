// Stand-in for a Mobile Ads listener set (zzdgl): S0 runs an action on each listener; it holds none here.
package com.google.android.gms.internal.ads;

public class zzdgl {
    public void S0(java.util.function.Consumer<Object> action) {
    }
}
