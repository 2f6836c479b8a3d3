/*
 * A BaseTask for a zzkz owner whose initialize step does nothing.
 */
package app.measurement.tasks;

public final class NoOpTask extends BaseTask {
   public NoOpTask(com.google.android.gms.measurement.internal.zzkz owner) {
      super(owner);
   }

   @Override
   public final void initialize() {
   }
}
