package app.measurement.tasks;

public final class NoOpTask extends BaseTask {
   protected NoOpTask() {
      super(null);
   }

   /**
    * There is nothing to set up.
    */
   @Override
   public final void initialize() {
   }
}
