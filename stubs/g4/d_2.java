// Stand-in for the Play services success listener of a Task: runs the OnSuccessListener on its
// executor; b() cancels it.
package g4;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class d_2 {
    public final Executor executor;
    public OnSuccessListener listener;

    public d_2(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void a(g_2 task) {
        executor.execute(() -> {
            OnSuccessListener current = listener;
            if (current != null) current.onSuccess(task.result);
        });
    }

    public final void b() {
        listener = null;
    }
}
