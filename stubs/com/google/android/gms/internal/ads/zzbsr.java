// Stand-in for the Mobile Ads adapter creator (zzbsr).
package com.google.android.gms.internal.ads;

public final class zzbsr {
}
