// Stand-in for Firebase measurement's delayed activity-pause task (zzkh); measurement is not enabled, so it records nothing.
package app.measurement.tasks;

import com.google.android.gms.internal.ads.g3_2;

public final class DelayedPauseRunnable implements Runnable {
    public final g3_2 owner;
    public final long wallTime;
    public final long time;

    public DelayedPauseRunnable(g3_2 owner, long wallTime, long time) {
        this.owner = owner;
        this.wallTime = wallTime;
        this.time = time;
    }

    @Override
    public void run() {
        owner.A = null;
    }
}
