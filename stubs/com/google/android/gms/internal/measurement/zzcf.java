// Stand-in for Firebase measurement's result callback binder (zzcf).
package com.google.android.gms.internal.measurement;

public interface zzcf {
    void b(boolean value);
}
