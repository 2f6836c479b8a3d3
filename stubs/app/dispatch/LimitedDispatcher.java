// Stand-in for kotlinx.coroutines LimitedDispatcher: a queue of tasks run by a few workers on another dispatcher.
package app.dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;

public class LimitedDispatcher {
    public CoroutineDispatcher dispatcher;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    /** the next queued task, or null when none is left */
    public Runnable nextTask() {
        return queue.poll();
    }
}
