// Stand-in for Firebase measurement's local store (zzam); nothing is stored here.
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzkz;

public class StorageComponent extends BaseTask {
    public StorageComponent(zzkz owner) {
        super(owner);
    }

    @Override
    public void initialize() {
    }

    public void prepare() {
    }
}
