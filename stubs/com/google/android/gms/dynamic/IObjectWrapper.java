// Stand-in for Play services IObjectWrapper: wraps one value.
package com.google.android.gms.dynamic;

public final class IObjectWrapper {
    public final Object value;

    public IObjectWrapper(Object value) {
        this.value = value;
    }
}
