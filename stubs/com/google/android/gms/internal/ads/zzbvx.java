// Stand-in for a Mobile Ads callback interface (zzbvx).
package com.google.android.gms.internal.ads;

public interface zzbvx {
    void d(Object value);
}
