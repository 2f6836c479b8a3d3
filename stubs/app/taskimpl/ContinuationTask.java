// Stand-in for Play services' continuation holders (zzd/zzf): pass a continued task's outcome to resultTask.
package app.taskimpl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class ContinuationTask implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public Continuation continuation;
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
