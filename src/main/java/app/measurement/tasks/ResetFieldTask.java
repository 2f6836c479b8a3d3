/*
 * Updates two fields of a zzis when run. Mode 0 copies j into e, and any other mode clears j to
 * null and leaves e untouched.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzis;

public final class ResetFieldTask implements Runnable {
   public final int mode;
   public final zzis service;

   public ResetFieldTask(zzis service, int mode) {
      this.mode = mode;
      this.service = service;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      zzis service = this.service;
      switch (mode) {
         case 0:
            service.e = service.j;
            break;
         default:
            service.j = null;
      }

   }
}
