// Stand-in for a Mobile Ads request callback interface (zzaqe).
package com.google.android.gms.internal.ads;

public interface zzaqe {
    void s(zzaqj request);
}
