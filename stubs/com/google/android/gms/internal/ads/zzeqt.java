// Stand-in for a Mobile Ads ad-event callback interface (zzeqt).
package com.google.android.gms.internal.ads;

public interface zzeqt {
    void y();
}
