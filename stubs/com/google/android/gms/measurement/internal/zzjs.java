// Stand-in for Firebase measurement's service client (zzjs); there is no measurement service to bind here.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;

import app.core.ContextHolder;

public class zzjs extends ContextHolder {
    public zzee d;

    public void g() {
    }

    public void h() {
    }

    /** the app's metadata */
    public zzq p(boolean withConfig) {
        return new zzq();
    }

    /** runs the task once connected; nothing connects here */
    public void s(Runnable task) {
    }

    /** isConnected */
    public boolean m() {
        return d != null;
    }

    public void r() {
    }

    public void q() {
    }

    /** onServiceDisconnected */
    public static void u(zzjs client, ComponentName name) {
        client.d = null;
    }
}
