// Stand-in for Firebase measurement's core service (zzfy): holds its components; not enabled here.
package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.util.DefaultClock;

import app.measurement.tasks.PersistedState;
import core.ComponentConfig;

public class zzfy implements ComponentConfig {
    public Context a;
    public zzag g;
    public PersistedState h;
    public zzeo i;
    public zzfv j;
    public zzlh l;
    public DefaultClock n;
    public zzid p;
    public zzjs q;
    public zzd s;
    public Boolean A;
    public int E;

    /** isEnabled */
    public boolean e() {
        // Fixed false, unlike Firebase, which computes it.
        return false;
    }

    public zzjs r() {
        return q;
    }

    public zzd k() {
        return s;
    }

    /** counts an initialized component */
    public void b() {
    }

    /**
     * Checks only creation, not initialization as Firebase also does.
     */
    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void g(Object component) {
        check(component);
    }

    public static void h(Object component) {
        check(component);
    }

    public static void i(Object component) {
        check(component);
    }
}
