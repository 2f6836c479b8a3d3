// Stand-in for Play services SuccessContinuation: turns a Task's result into the next Task.
package com.google.android.gms.tasks;

public interface SuccessContinuation {
    Task then(Object result) throws Exception;
}
