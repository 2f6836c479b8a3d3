// Stand-in for Firebase measurement's activity-session manager (zzki).
package com.google.android.gms.measurement.internal;

import android.os.Handler;

import com.google.android.gms.internal.ads.g3_2;
import com.google.android.gms.internal.ads.mk;
import com.google.android.gms.internal.ads.r0_2;

import app.core.ContextHolder;

public class zzki extends ContextHolder {
    public Handler c;
    public mk d;
    public r0_2 e;
    public g3_2 f;

    /** checkOnWorkerThread */
    public void g() {
    }

    /** checkInitialized */
    public void k() {
    }
}
