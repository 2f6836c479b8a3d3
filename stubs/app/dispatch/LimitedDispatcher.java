// Stand-in for kotlinx.coroutines LimitedDispatcher: a queue of tasks run by a few workers on another dispatcher.
package app.dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;

public class LimitedDispatcher {
    public final CoroutineDispatcher dispatcher;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public LimitedDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** the next queued task, or null when none is left */
    public Runnable nextTask() {
        return queue.poll();
    }
}
