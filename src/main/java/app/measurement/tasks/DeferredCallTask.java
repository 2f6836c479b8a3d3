/*
 * Replays a zzai event on the zzid owner when run: u receives the event, then the static D is
 * called with the stored priority and timestamp and false in its fifth slot. After zzoz.b(), the
 * fallback event goes to zzid.B only when the host's g.p check on zzeb.p0 returns true.
 */
package app.measurement.tasks;

import com.google.android.gms.internal.measurement.zzoz;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzeb;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzid;

public final class DeferredCallTask implements Runnable {
   public final int priority;
   public final long timestamp;
   public final zzai fallbackEvent;
   public final zzid owner;
   public final zzai event;
   public final boolean flag;

   public DeferredCallTask(zzid owner, zzai event, int priority, long timestamp, boolean flag, zzai fallbackEvent) {
      this.owner = owner;
      this.event = event;
      this.priority = priority;
      this.timestamp = timestamp;
      this.flag = flag;
      this.fallbackEvent = fallbackEvent;
   }

   @Override
   public final void run() {
      zzid owner = this.owner;
      zzai event = this.event;
      owner.u(event);
      zzid.D(this.owner, this.event, this.priority, this.timestamp, false, this.flag);
      zzoz.b();
      if (((zzfy) owner.a).g.p(null, zzeb.p0)) {
         zzid.B(owner, event, this.fallbackEvent);
      }

   }
}
