// Stand-in for Play services TaskExecutors: a and b run commands on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.ui.MainThreadExecutor;

public final class TaskExecutors {
    /** MAIN_THREAD */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
    /** the executor used between chained tasks */
    public static final MainThreadExecutor b = new MainThreadExecutor();

    private TaskExecutors() {
    }
}
