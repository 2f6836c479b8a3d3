// Stand-in for Firebase measurement's upload scheduler component (zzkl).
package com.google.android.gms.measurement.internal;

import app.measurement.tasks.BaseTask;

public class zzkl extends BaseTask {
    public zzkl(zzkz owner) {
        super(owner);
    }

    @Override
    public void initialize() {
    }
}
