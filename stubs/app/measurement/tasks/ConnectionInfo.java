// Stand-in for Firebase measurement's network-state upload component.
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzkz;

public class ConnectionInfo extends BaseTask {
    public ConnectionInfo(zzkz owner) {
        super(owner);
    }

    @Override
    public void initialize() {
    }
}
