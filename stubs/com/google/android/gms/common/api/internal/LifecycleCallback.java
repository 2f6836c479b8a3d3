// Stand-in for Play services LifecycleCallback: told when its activity stops.
package com.google.android.gms.common.api.internal;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class LifecycleCallback {
    private static final Map<Object, LifecycleFragment> fragments = new WeakHashMap<>();

    public final LifecycleFragment fragment;

    protected LifecycleCallback(LifecycleFragment fragment) {
        this.fragment = fragment;
    }

    /** getFragment: one per activity */
    public static synchronized LifecycleFragment c(LifecycleActivity activity) {
        // Kept in a weak map per activity; Play services adds a hidden fragment instead.
        LifecycleFragment fragment = fragments.get(activity.a);
        if (fragment == null) {
            fragment = new LifecycleFragment(activity.a);
            fragments.put(activity.a, fragment);
        }
        return fragment;
    }

    public void onStop() {
    }
}
