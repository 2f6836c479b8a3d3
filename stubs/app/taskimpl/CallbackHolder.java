// Stand-in for Play services' listener holders (zzh/zzj/zzm/zzp): a listener or continuation (delegate), and the task it feeds.
package app.taskimpl;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class CallbackHolder implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    /** the lock, and for onSuccessTask the SuccessContinuation */
    public Object delegate;
    public Object listener;
    public TaskCompletion resultTask;

    @Override
    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        resultTask.setException(e);
    }

    @Override
    public void onCanceled() {
        resultTask.cancel();
    }
}
