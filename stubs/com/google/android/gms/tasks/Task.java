// Stand-in for Play services Task: the result of an asynchronous call, with listeners on executors.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract Exception getException();

    public abstract Object getResult();

    /** isCanceled */
    public abstract boolean j();

    /** addOnSuccessListener */
    public abstract Task d(Executor executor, OnSuccessListener listener);

    /** addOnFailureListener */
    public abstract Task c(Executor executor, OnFailureListener listener);

    /** addOnCanceledListener */
    public abstract Task a(Executor executor, OnCanceledListener listener);
}
