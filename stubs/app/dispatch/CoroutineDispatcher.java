// Stand-in for kotlinx.coroutines CoroutineDispatcher: decides whether work must move to its threads, and moves it.
package app.dispatch;

public abstract class CoroutineDispatcher {
    public abstract boolean isDispatchNeeded();

    public abstract void dispatch(Object context, Runnable block);
}
