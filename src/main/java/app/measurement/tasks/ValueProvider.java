package app.measurement.tasks;

/**
 * Returns a value on demand.
 */
public interface ValueProvider {
   Object get();
}
