// Stand-in for Play services GmsClientEventManager.GmsClientEventState (zaj): c() tells whether the client is connected.
package com.google.android.gms.common.internal;

public interface zaj {
    boolean c();
}
