// Stand-in for the Mobile Ads second-executor start-up task (zzed): runs the start-up.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class zzed implements Runnable {
    public final zzej manager;
    public final Context context;

    public zzed(zzej manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (manager.e) {
            manager.e(context);
        }
    }
}
