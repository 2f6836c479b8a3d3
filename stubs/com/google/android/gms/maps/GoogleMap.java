// Stand-in for Maps GoogleMap: a map that keeps its state in its delegate (IGoogleMapDelegate).
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class GoogleMap {
    public final IGoogleMapDelegate a;

    public GoogleMap(IGoogleMapDelegate delegate) {
        a = delegate;
    }

    /** addMarker */
    public final Marker a(MarkerOptions options) {
        a.markers.add(options);
        return new Marker(options);
    }

    public final void setMapType(int type) {
        try {
            a.M0(type);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void moveCamera(CameraUpdate update) {
        a.cameraTarget = update.target;
        a.cameraZoom = update.zoom;
    }
}
