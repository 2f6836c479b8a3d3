// Stand-in for the Mobile Ads FutureCallback (zzgej): success (e) or failure (r).
package com.google.android.gms.internal.ads;

public interface zzgej {
    void e(Object result);

    void r(Throwable t);
}
