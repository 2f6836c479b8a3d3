// Stand-in for Play services RuntimeExecutionException: wraps the failure of a Task's getResult().
package com.google.android.gms.tasks;

public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
