// Stand-in for Play services TaskExecutors: a runs commands on the main thread, b on the calling thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.tasks.DirectExecutor;

public final class TaskExecutors {
    /** MAIN_THREAD */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
    /** the direct executor used between chained tasks */
    public static final DirectExecutor b = DirectExecutor.INSTANCE;

    private TaskExecutors() {
    }
}
