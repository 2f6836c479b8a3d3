// Stand-in for Play services' continuation holders (zzd/zzf): pass a continued task's outcome to resultTask.
package app.taskimpl;

import com.google.android.gms.tasks.Continuation;

public class ContinuationTask extends CallbackHolder {
    public Continuation continuation;
}
