// Stand-in for Firebase measurement's upload service (zzkz): holds its components; nothing is uploaded here.
package com.google.android.gms.measurement.internal;

import java.util.List;

import com.google.android.gms.common.util.DefaultClock;

import app.measurement.tasks.BaseTask;
import app.measurement.tasks.ConnectionInfo;
import app.measurement.tasks.DecodeThread;
import app.measurement.tasks.StorageComponent;

public class zzkz {
    public zzfp a;
    public StorageComponent c;
    public DecodeThread d;
    public zzkl e;
    public ConnectionInfo f;
    public BaseTask h;
    public zzju i;
    public zzfg k;
    public boolean m;
    public List<Runnable> p;
    public Integer q;
    public Integer r;
    public zzfv s;
    public zzag t;
    public zzeo u;
    public final DefaultClock w = new DefaultClock();

    /** checkOnWorkerThread */
    public void b() {
    }

    public zzfv v() {
        return s;
    }

    /** runs the queued tasks once started */
    public void r() {
    }

    public zzag J() {
        return t;
    }

    public zzeo C() {
        return u;
    }

    public DefaultClock c() {
        return w;
    }

    /** starts uploading; nothing is uploaded here */
    public void B() {
    }

    public static void H(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }
}
