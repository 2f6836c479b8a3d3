// Stand-in for a Mobile Ads ad-event listener (zzdax); no ad events here.
package com.google.android.gms.internal.ads;

public class zzdax {
    public void x() {
    }

    public void d() {
    }
}
