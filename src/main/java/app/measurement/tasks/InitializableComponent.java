/*
 * A base class for measurement components that must be initialized once before use. The
 * constructor increments the host's E count. initialize throws on a repeated call. It runs
 * onInitialize, and only when that returns false does it call host.b() and mark the component
 * initialized. checkInitialized throws until that has happened.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzfy;

public abstract class InitializableComponent extends MeasurementComponent {

    public boolean initialized;

    public InitializableComponent(zzfy zzfy1) {
        super(zzfy1);
        ((zzfy) host).E++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // When onInitialize returns true, initialized stays false and host.b() is not called, so
        // checkInitialized keeps throwing and initialize can be called again.
        if (!this.onInitialize()) {
            ((zzfy) host).b();
            initialized = true;
        }
    }

    public abstract boolean onInitialize();
}
