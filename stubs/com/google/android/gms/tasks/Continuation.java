// Stand-in for Play services Continuation: turns a finished Task into a value (then(), here l()).
package com.google.android.gms.tasks;

public interface Continuation {
    Object l(Task task) throws Exception;
}
