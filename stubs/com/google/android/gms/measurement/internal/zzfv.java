// Stand-in for Firebase measurement's worker scheduler (zzfv).
package com.google.android.gms.measurement.internal;

import app.core.ContextHolder;

public class zzfv extends ContextHolder {
    /** checkOnWorkerThread */
    public void g() {
    }
}
