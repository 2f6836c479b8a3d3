/*
 * Captures two zzik values, a timestamp and a flag, so that a later run passes them unchanged to
 * the zzis owner's k method with null as the fifth argument.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzik;
import com.google.android.gms.measurement.internal.zzis;

public final class ConditionalEventTask implements Runnable {
   public final zzis owner;
   public final zzik first;
   public final zzik second;
   public final long timestamp;
   public final boolean flag;

   public ConditionalEventTask(zzis owner, zzik first, zzik second, long timestamp, boolean flag) {
      this.owner = owner;
      this.first = first;
      this.second = second;
      this.timestamp = timestamp;
      this.flag = flag;
   }

   @Override
   public final void run() {
      this.owner.k(this.first, this.second, this.timestamp, this.flag, null);
   }
}
