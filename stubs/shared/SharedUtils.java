// Stand-in for kotlin's createFailure: wraps an exception as a failed result value.
package shared;

public final class SharedUtils {
    private SharedUtils() {
    }

    /** A failed result, holding its exception. */
    public static final class Failure {
        public final Exception exception;

        Failure(Exception exception) {
            this.exception = exception;
        }
    }

    /**
     * Takes only an Exception, where kotlin's createFailure accepts any Throwable.
     */
    public static Object toFailure(Exception e) {
        return new Failure(e);
    }
}
