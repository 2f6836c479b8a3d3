// Stand-in for Play services LifecycleFragment: keeps an activity's lifecycle callbacks by name
// and tells them when the activity stops.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

public final class LifecycleFragment {
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    LifecycleFragment(Activity activity) {
        // Follows only LifecycleOwner activities and forwards only stop; Play services also
        // forwards start, resume, state saving and destroy.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_STOP) {
                    for (LifecycleCallback callback : callbacks.values()) callback.onStop();
                }
            });
        }
    }

    /** getCallbackOrNull */
    public final LifecycleCallback c(Class type, String name) {
        return (LifecycleCallback) type.cast(callbacks.get(name));
    }

    /** addCallback */
    public final void a(String name, LifecycleCallback callback) {
        callbacks.put(name, callback);
    }
}
