// Stand-in for Play services LifecycleActivity: the activity a lifecycle callback follows.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

public final class LifecycleActivity {
    public final Activity a;

    public LifecycleActivity(Activity activity) {
        a = activity;
    }
}
