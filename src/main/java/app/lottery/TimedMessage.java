/*
 * Carries a failed continuous decode's recognition time from CaptureHandler to DecodeHandler,
 * stamped with the moment it was built.
 */
package app.lottery;

public final class TimedMessage {

    public final long elapsedMillis;
    public final long createdAt;

    public TimedMessage(long elapsed) {
        this.elapsedMillis = elapsed;
        createdAt = System.currentTimeMillis();
    }

    @Override
    public final String toString() {
        return elapsedMillis + " " + createdAt;
    }

}
