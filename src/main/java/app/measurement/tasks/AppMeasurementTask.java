/*
 * Runs one of two actions against the zzfy held in the service's z field, chosen by mode, and
 * hands the zzcf callback to that action. Mode 0 prepares the component returned by r() and queues
 * a dispatch.IndexedRunnable that carries its metadata and the callback. Every other mode reports
 * the host's A flag to the callback through the helper in the l field.
 */
package app.measurement.tasks;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzjs;
import com.google.android.gms.measurement.internal.zzlh;
import com.google.android.gms.measurement.internal.zzq;

public final class AppMeasurementTask implements Runnable {
   public final int mode;
   public final AppMeasurementDynamiteService service;
   public final zzcf callback;

   public AppMeasurementTask(AppMeasurementDynamiteService service, zzcf callback, int mode) {
      this.mode = mode;
      this.service = service;
      this.callback = callback;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      final zzcf callback = this.callback;
      AppMeasurementDynamiteService service = this.service;
      boolean enabled = false;

      switch (mode) {
         case 0:
            // In mode 0, g and h are called on the component before p(false) builds the zzq. The
            // queued runnable then carries that zzq, the callback and the constant 16.
            final zzjs component = service.z.r();
            component.g();
            component.h();
            final zzq metadata = component.p(false);
            component.s(new dispatch.IndexedRunnable(component, metadata, callback, 16));
            break;
         default:
            zzlh measurementUtils = service.z.l;
            zzfy.g(measurementUtils);
            zzfy measurement = service.z;
            // A is a Boolean that may be null, and testing for null first avoids unboxing it, so a
            // null A is reported as false, just like an explicit false.
            if (measurement.A != null && measurement.A) {
               enabled = true;
            }

            measurementUtils.z(callback, enabled);
      }

   }
}
