// Stand-in for the Mobile Ads settings manager (MobileAdsSettingManager): the start-up finishes at once and tells the queued listeners.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class zzej {
    private static zzej instance;

    /** lock of the listener state */
    public final Object a = new Object();
    /** listeners waiting for the start-up */
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    /** start-up running */
    public boolean c;
    /** start-up done */
    public boolean d;
    /** lock of the start-up */
    public final Object e = new Object();
    /** the ads service */
    public zzco f;
    public final RequestConfiguration g = new RequestConfiguration(-1, -1);

    public static synchronized zzej c() {
        if (instance == null) {
            instance = new zzej();
        }
        return instance;
    }

    /** getInitializationStatus */
    public InitializationStatus b() {
        return new InitializationStatus();
    }

    /** connects the ads service */
    public void a(Context context) {
        if (f == null) {
            f = new zzco();
        }
    }

    /** starts the ads service on this thread */
    public void e(Context context) {
        f.j();
    }
}
