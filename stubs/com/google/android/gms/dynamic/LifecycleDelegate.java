// Stand-in for gms-dynamic LifecycleDelegate: the created fragment/view delegate.
package com.google.android.gms.dynamic;

public interface LifecycleDelegate {
}
