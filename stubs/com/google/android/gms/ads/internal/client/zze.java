// Stand-in for the Mobile Ads error parcel (zze): z is the error code.
package com.google.android.gms.ads.internal.client;

public class zze {
    public final int z;

    public zze(int z) {
        this.z = z;
    }
}
