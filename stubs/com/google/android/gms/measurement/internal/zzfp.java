// Stand-in for Firebase measurement's remote-config store (zzfp); it holds no configs here.
package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.internal.measurement.zzfe;

import app.cache.BoundedCache;

public class zzfp {
    public final Map h = new HashMap();
    public BoundedCache j;

    public void h() {
    }

    /** whether a config is known for the app */
    public boolean s(String appId) {
        return false;
    }

    public void n(String appId, zzfe config) {
    }

    public void m(String appId) {
    }
}
