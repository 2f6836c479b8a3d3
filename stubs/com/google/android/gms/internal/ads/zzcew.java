// Stand-in for a Mobile Ads callback interface (zzcew).
package com.google.android.gms.internal.ads;

public interface zzcew {
    void a();
}
