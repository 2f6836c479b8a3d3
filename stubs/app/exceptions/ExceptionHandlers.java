// Stand-in for kotlinx.coroutines handleCoroutineException: hands an uncaught coroutine error to the thread's handler.
package app.exceptions;

import app.context.EmptyContext;

public final class ExceptionHandlers {
    private ExceptionHandlers() {
    }

    public static void handle(EmptyContext context, Throwable e) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
    }
}
