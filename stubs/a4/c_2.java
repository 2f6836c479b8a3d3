// Stand-in for the fused location getLastLocation call (z): completes the task with the device's
// last location.
package a4;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.internal.location.zzbi;

import g4.g_2;

public final class c_2 {
    public static final c_2 z = new c_2();

    public final void a(GoogleApi client, g_2 task) {
        task.c(zzbi.deviceLocation);
    }
}
