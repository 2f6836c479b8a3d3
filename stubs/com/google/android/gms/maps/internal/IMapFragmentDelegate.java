// Stand-in for Maps IMapFragmentDelegate: the map fragment's side that owns the map and hands it
// to the callbacks waiting for it.
package com.google.android.gms.maps.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c4.a_2;

public final class IMapFragmentDelegate {
    public final IGoogleMapDelegate map = new IGoogleMapDelegate();

    /** getMapAsync: the callback gets the map on the main thread, after the current work. */
    public void X4(a_2 callback) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(map));
    }
}
