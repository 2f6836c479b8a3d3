/*
 * Handles two service events chosen by mode. Mode 0 passes the service a ComponentName for the
 * AppMeasurementService class in the app's context. Every other mode clears the service's
 * connection d and then calls q().
 */
package app.measurement.tasks;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzjr;
import com.google.android.gms.measurement.internal.zzjs;

public final class ServiceRunnable implements Runnable {

    public final zzjr owner;
    public final int mode;

    public ServiceRunnable(zzjr owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        zzjr owner = this.owner;
        switch (mode) {
            case 0:
                zzjs service = owner.B;
                Context context = ((zzfy) service.a).a;
                ((zzfy) owner.B.a).getClass();
                // The component name is built from the context held by the service's app object
                // and the fixed class name.
                zzjs.u(service, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                break;
            default:
                // d is cleared before q() runs, so q() sees no connection.
                owner.B.d = null;
                owner.B.q();
                break;
        }

    }
}
