// Stand-in for Firebase measurement's upload state component (zzju): g is the first-open time.
package com.google.android.gms.measurement.internal;

import app.measurement.tasks.BaseTask;

public class zzju extends BaseTask {
    public final zzez g = new zzez();

    public zzju(zzkz owner) {
        super(owner);
    }

    @Override
    public void initialize() {
    }
}
