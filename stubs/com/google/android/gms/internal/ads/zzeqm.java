// Stand-in for a Mobile Ads ad holder (zzeqm): I is its loader.
package com.google.android.gms.internal.ads;

public class zzeqm {
    public zzdjn I;
}
