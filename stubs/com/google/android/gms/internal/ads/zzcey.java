// Stand-in for a Mobile Ads ad-event callback interface (zzcey).
package com.google.android.gms.internal.ads;

public interface zzcey {
    void b();

    void g();
}
