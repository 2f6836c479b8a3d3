// Stand-in for Play services OnSuccessListener: told a Task's result.
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
