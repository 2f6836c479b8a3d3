// Stand-in for a Mobile Ads engine-release runnable (zzbrg); nothing to release here.
package com.google.android.gms.internal.ads;

public class zzbrg implements Runnable {
    public final zzbqe engine;

    public zzbrg(zzbqe engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
    }
}
