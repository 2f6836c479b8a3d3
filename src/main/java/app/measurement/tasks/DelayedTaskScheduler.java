/*
 * Lets a subclass have a task run after a delay on the main looper. schedule posts a single
 * runnable, built around this scheduler and its ServiceHost, to a Handler shared by all instances,
 * and cancel removes it. lastScheduledTime holds the host clock's reading at posting time and is 0
 * after cancel.
 */
package app.measurement.tasks;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzby;

public abstract class DelayedTaskScheduler {
   public static volatile zzby sharedHandler;

   public final ServiceHost service;
   public final androidx.appcompat.widget.j_2 runnable;
   public volatile long lastScheduledTime;

   public DelayedTaskScheduler(ServiceHost service) {
      Preconditions.k(service);
      this.service = service;
      this.runnable = new androidx.appcompat.widget.j_2(this, 25, service);
   }

   public final void cancel() {
      this.lastScheduledTime = 0L;
      this.getHandler().removeCallbacks(this.runnable);
   }

   public final void schedule(long delayMillis) {
      // Cancelling first means at most one copy of this runnable is ever pending, and a negative
      // delay only cancels.
      this.cancel();
      if (delayMillis >= 0L) {
         this.lastScheduledTime = this.service.getClock().a();
         if (!this.getHandler().postDelayed(this.runnable, delayMillis)) {
            this.service.getLogger().f.b(delayMillis, "Failed to schedule delayed post. time");
         }
      }

   }

   public abstract void runTask();

   // one handler on the main looper, created lazily and shared by all schedulers
   public final Handler getHandler() {
      if (sharedHandler != null) {
         return sharedHandler;
      } else {
         // The second null test inside the lock lets only the first of two racing threads create
         // the handler, and the volatile field makes that handler visible to the other threads.
         synchronized(DelayedTaskScheduler.class) {
            if (sharedHandler == null) {
               sharedHandler = new zzby(this.service.getContext().getMainLooper());
            }

            return sharedHandler;
         }
      }
   }
}
