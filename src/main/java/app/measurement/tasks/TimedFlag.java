/*
 * An immutable record holding a name, an enabled flag and a timestamp.
 */
package app.measurement.tasks;

public final class TimedFlag {

    public final String name;
    public final boolean enabled;
    public final long timestamp;

    public TimedFlag(long timestamp, String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }

}
