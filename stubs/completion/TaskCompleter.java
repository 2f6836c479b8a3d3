// Stand-in for kotlinx.coroutines Continuation: resumed with a value or canceled.
package completion;

public interface TaskCompleter {
    void resume(Object value);

    void cancel(Throwable cause);
}
