/*
 * Ties a component to a zzfy host and implements checkThread by passing the host's j field to
 * zzfy.i and then calling g on it.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzfy;

public abstract class MeasurementComponent extends components.BaseComponent {
   protected MeasurementComponent(zzfy host) {
      super(host);
   }

   @Override
   public final void checkThread() {
      zzfv scheduler = ((zzfy) this.host).j;
      zzfy.i(scheduler);
      scheduler.g();
   }
}
