// Stand-in for the Mobile Ads start-up callback (zzei): marks the start-up done and tells every queued listener.
package i3;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.zzej;

public final class o_2 {
    public final zzej manager;

    public o_2(zzej manager) {
        this.manager = manager;
    }

    public void a() {
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
            for (OnInitializationCompleteListener listener : manager.b) {
                listener.a();
            }
            manager.b.clear();
        }
    }
}
