/*
 * Does the same work as DeferredCallTask with one extra step and a different flag. After u
 * receives the event, owner.q(false, timestamp) runs, and D then gets the stored delay with true
 * in its fifth slot. The fallback event again reaches zzid.B only when the g.p check on zzeb.p0
 * passes.
 */
package app.measurement.tasks;

import com.google.android.gms.internal.measurement.zzoz;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzeb;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzid;

public final class DeferredEventTask implements Runnable {
   public final int priority;
   public final long delay;
   public final zzai fallbackEvent;
   public final zzid owner;
   public final zzai event;
   public final long timestamp;
   public final boolean flag;

   public DeferredEventTask(zzid owner, zzai event, long timestamp, int priority, long delay, boolean flag, zzai fallbackEvent) {
      this.owner = owner;
      this.event = event;
      this.timestamp = timestamp;
      this.priority = priority;
      this.delay = delay;
      this.flag = flag;
      this.fallbackEvent = fallbackEvent;
   }

   @Override
   public final void run() {
      zzid owner = this.owner;
      zzai event = this.event;
      owner.u(event);
      owner.q(false, this.timestamp);
      zzid.D(this.owner, this.event, this.priority, this.delay, true, this.flag);
      zzoz.b();
      if (((zzfy) owner.a).g.p(null, zzeb.p0)) {
         zzid.B(owner, event, this.fallbackEvent);
      }

   }
}
