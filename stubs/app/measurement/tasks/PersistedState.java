// Stand-in for Firebase measurement's stored preferences (zzfd): activityFlag is the one read here.
package app.measurement.tasks;

public class PersistedState {
    /** A stored boolean. */
    public static final class BooleanPref {
        private boolean value;

        public boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }

    public final BooleanPref activityFlag = new BooleanPref();
}
