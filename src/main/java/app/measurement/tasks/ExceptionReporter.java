/*
 * An uncaught-exception handler that logs the throwable, tagged with the thread name given at
 * construction, through the owner's logger channel f. The handler method is synchronized, so
 * crashes on several threads are logged one at a time.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzeo;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzfy;

public final class ExceptionReporter implements Thread.UncaughtExceptionHandler {

    public final zzfv owner;

    public final String threadName;

    public ExceptionReporter(zzfv owner, String threadName) {
        this.owner = owner;
        this.threadName = threadName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        zzeo logger = ((zzfy) owner.a).i;
        zzfy.i(logger);
        logger.f.b(throwable, threadName);
    }
}
