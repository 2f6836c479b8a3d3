/*
 * Installs a service connection on the measurement service once the service is connected. Both
 * modes hold the lock on owner, clear owner.z, and, unless the service's m() is true, log the
 * event, set the connection, and call r() and then q(). Mode 0 logs "Connected to service" on
 * channel n. Every other mode logs "Connected to remote service" on channel m.
 */
package app.measurement.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzee;
import com.google.android.gms.measurement.internal.zzeo;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzjr;
import com.google.android.gms.measurement.internal.zzjs;

public final class ServiceConnectRunnable implements Runnable {

    public final zzjr owner;
    public final zzee connection;
    /**
     * Only 0 runs the inline branch; every other value goes through connect().
     */
    public final int mode;

    public ServiceConnectRunnable(zzjr owner, zzee connection, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.connection = connection;
    }

    /**
     * The branch for modes other than 0; it matches mode 0 except for the log message and channel.
     */
    private void connect() {
        synchronized (owner) {
            owner.z = false;
            // When m() is true, the connection is not installed, but z is still cleared.
            if (!owner.B.m()) {
                zzeo eventLogger = ((zzfy) owner.B.a).i;
                zzfy.i(eventLogger);
                eventLogger.m.a("Connected to remote service");
                zzjs service = owner.B;
                zzee conn = connection;
                service.g();
                // A null connection fails here before it is stored on the service.
                Preconditions.k(conn);
                service.d = conn;
                // r() runs before q(), and both run only after d holds the new connection.
                service.r();
                service.q();
            }
        }

    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                synchronized (owner) {
                    owner.z = false;
                    if (!owner.B.m()) {
                        zzeo eventLogger = ((zzfy) owner.B.a).i;
                        zzfy.i(eventLogger);
                        eventLogger.n.a("Connected to service");
                        zzjs service = owner.B;
                        zzee conn = connection;
                        service.g();
                        Preconditions.k(conn);
                        service.d = conn;
                        service.r();
                        service.q();
                    }
                }
                break;
            default:
                connect();
                break;
        }

    }
}
