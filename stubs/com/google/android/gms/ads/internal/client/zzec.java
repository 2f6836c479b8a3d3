// Stand-in for the Mobile Ads background start-up task (zzec): runs the start-up.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public class zzec implements Runnable {
    public final zzej manager;
    public final Context context;

    public zzec(zzej manager, Context context) {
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
