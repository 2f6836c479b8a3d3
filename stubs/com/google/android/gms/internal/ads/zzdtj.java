// Stand-in for a Mobile Ads ad-event forwarder (zzdtj): c its listeners, m its listener.
package com.google.android.gms.internal.ads;

public class zzdtj {
    public zzdgl c;
    public zzdax m;
}
