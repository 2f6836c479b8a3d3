// Stand-in for Firebase measurement's upload component base (zzku): set up once through i().
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzkz;

public abstract class BaseTask {
    public final zzkz owner;
    public boolean initialized;

    protected BaseTask(zzkz owner) {
        this.owner = owner;
    }

    public abstract void initialize();

    public final void i() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialize();
        initialized = true;
    }
}
