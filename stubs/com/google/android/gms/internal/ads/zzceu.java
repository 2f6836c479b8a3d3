// Stand-in for a Mobile Ads request sink (zzceu); nothing is sent here.
package com.google.android.gms.internal.ads;

public class zzceu {
    public void b(zzaqj request) {
    }
}
