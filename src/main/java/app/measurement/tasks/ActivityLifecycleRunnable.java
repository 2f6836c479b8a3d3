/*
 * Runs one of two activity lifecycle steps on an owner, chosen by mode: 0 handles a resume and any
 * other value handles a pause. Both branches first call owner.g() and owner.k(), then log the
 * event time. A resume may cancel a scheduled task and reset a tracker's timestamps, removes any
 * pending pause callback, clears a persisted flag, and may trigger a sampler. A pause posts a
 * DelayedPauseRunnable with a 2000 ms delay and keeps it on the shared callbacks object, so a
 * later resume can find and remove it.
 */
package app.measurement.tasks;

import com.google.android.gms.internal.ads.g3_2;
import com.google.android.gms.internal.ads.mk;
import com.google.android.gms.measurement.internal.zzeo;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzki;

public final class ActivityLifecycleRunnable implements Runnable {

    public final zzki owner;
    public final long timestamp;
    /**
     * Only 0 selects the resume branch; every other value falls into the default pause branch.
     */
    public final int mode;

    public ActivityLifecycleRunnable(zzki owner, long timestamp, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        zzki owner = this.owner;
        switch (mode) {
            case 0: {
                owner.g();
                owner.k();
                zzfy app = (zzfy) owner.a;
                zzeo logger = app.i;
                zzfy.i(logger);
                long time = timestamp;
                Long boxed = time;
                logger.n.b(boxed, "Activity resumed, time");
                // The tracker is reset when app.g.q() is true, or otherwise only when the
                // persisted activityFlag is set.
                boolean resetTimes = app.g.q();
                if (!resetTimes) {
                    PersistedState state = app.h;
                    zzfy.g(state);
                    resetTimes = state.activityFlag.get();
                }
                if (resetTimes) {
                    com.google.android.gms.internal.ads.r0_2 tracker = owner.e;
                    ((zzki) tracker.C).g();
                    ((DelayedTaskScheduler) tracker.B).cancel();
                    // Both z and A take the same resume time, so for a resume at 5000 each becomes
                    // 5000.
                    tracker.z = time;
                    tracker.A = time;
                }

                g3_2 callbacks = owner.f;
                ((zzki) callbacks.B).g();
                // This is the runnable stored by an earlier pause; removing it keeps that delayed
                // pause from running after the activity has resumed.
                DelayedPauseRunnable pending = (DelayedPauseRunnable) callbacks.A;
                if (pending != null) {
                    ((zzki) callbacks.B).c.removeCallbacks(pending);
                }

                PersistedState prefs = ((zzfy) ((zzki) callbacks.B).a).h;
                zzfy.g(prefs);
                // The flag is cleared after every resume, so a later resume resets the tracker
                // only if app.g.q() is true or something sets the flag again.
                prefs.activityFlag.set(false);
                mk sampler = owner.d;
                ((zzki) sampler.A).g();
                app.core.ContextHolder ownerRef = (zzki) sampler.A;
                // sampler.g runs with the current wall-clock time only when the app's e() returns
                // true.
                if (((zzfy) ownerRef.a).e()) {
                    ((zzfy) ownerRef.a).n.getClass();
                    sampler.g(false, System.currentTimeMillis());
                }
                break;
            }
            default: {
                long time = timestamp;
                owner.g();
                owner.k();
                zzfy app = (zzfy) owner.a;
                zzeo logger = app.i;
                zzfy.i(logger);
                Long boxed = time;
                logger.n.b(boxed, "Activity paused, time");
                g3_2 callbacks = owner.f;
                ((zzfy) ((zzki) callbacks.B).a).n.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The runnable keeps two values: the wall-clock time when the pause was handled
                // and the event timestamp passed in.
                DelayedPauseRunnable pending = new DelayedPauseRunnable(callbacks, currentTimeMillis, time);
                // Stored in callbacks.A so the resume branch can cancel it before the 2000 ms
                // delay ends.
                callbacks.A = pending;
                ((zzki) callbacks.B).c.postDelayed(pending, 2000L);
                // On a pause, the scheduler's task is cancelled only when app.g.q() is true; the
                // tracker timestamps are left unchanged.
                if (app.g.q()) {
                    ((DelayedTaskScheduler) owner.e.B).cancel();
                }
            }
        }

    }
}
