// Stand-in for gms-dynamic OnDelegateCreatedListener: told when the delegate exists.
package com.google.android.gms.dynamic;

public interface OnDelegateCreatedListener {
    void j(LifecycleDelegate delegate);
}
