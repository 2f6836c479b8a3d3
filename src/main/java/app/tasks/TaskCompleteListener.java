/*
 * Passes the outcome of a finished Task to a completer: an exception is wrapped as a failure
 * value, j() reporting true cancels the completer, and otherwise the task's result resumes it.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import completion.CompletionSource;
import completion.TaskCompleter;
import shared.SharedUtils;

public final class TaskCompleteListener implements OnCompleteListener {
    public final TaskCompleter completer;

    public TaskCompleteListener(CompletionSource completer) {
        this.completer = completer;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task input) {
        Exception e = input.getException();
        // The exception is checked first, so a failed task is always resumed with a failure and
        // never reaches the j() check.
        if (e == null) {
            if (input.j()) {
                this.completer.cancel(null);
                return;
            } else {
                this.completer.resume(input.getResult());
                return;
            }
        }
        this.completer.resume(SharedUtils.toFailure(e));
    }
}
