// Stand-in for a Mobile Ads state holder (zzcfb): b is 1 on success, -1 on failure.
package com.google.android.gms.internal.ads;

public class zzcfb {
    public final java.util.concurrent.atomic.AtomicInteger b = new java.util.concurrent.atomic.AtomicInteger();
}
