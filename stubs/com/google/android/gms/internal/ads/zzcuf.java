// Stand-in for a Mobile Ads task (zzcuf): a() runs it; nothing to do here.
package com.google.android.gms.internal.ads;

public class zzcuf {
    public void a() {
    }
}
