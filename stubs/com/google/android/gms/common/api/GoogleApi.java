// Stand-in for Play services GoogleApi: a client of one API; d(kind, call) runs a call and gives
// its task.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;

import g4.g_2;

public class GoogleApi {
    public final Context context;

    public GoogleApi(Context context) {
        this.context = context;
    }

    public final g_2 d(int kind, TaskApiCall call) {
        g_2 task = new g_2();
        // Runs the call at once on this thread; Play services queues it on its own handler thread.
        call.a.a(this, task);
        return task;
    }
}
