// Stand-in for kotlin.coroutines EmptyCoroutineContext: the context that holds nothing.
package app.context;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}
