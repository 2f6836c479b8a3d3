// Stand-in for Firebase measurement's service-client lambdas (zzjs): index 16 answers the app instance id to the callback.
package dispatch;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.zzjs;
import com.google.android.gms.measurement.internal.zzq;

public final class IndexedRunnable implements Runnable {
    public final zzjs owner;
    public final zzq metadata;
    public final zzcf callback;
    public final int index;

    public IndexedRunnable(zzjs owner, zzq metadata, zzcf callback, int index) {
        this.owner = owner;
        this.metadata = metadata;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void run() {
        // measurement is not enabled here, so there is no id to answer
    }
}
