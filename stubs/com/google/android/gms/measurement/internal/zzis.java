// Stand-in for Firebase measurement's screen service (zzis): e and j are the current and last screens.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import app.core.ContextHolder;

public class zzis extends ContextHolder {
    public zzik e;
    public zzik j;

    /** logs a screen change; measurement is not enabled here */
    public void k(zzik previous, zzik current, long time, boolean force, Bundle params) {
    }
}
