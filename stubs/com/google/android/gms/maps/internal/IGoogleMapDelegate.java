// Stand-in for Maps IGoogleMapDelegate: the map behind GoogleMap. It draws nothing; it keeps the
// map type, the markers added, whether it was cleared and where the camera is.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class IGoogleMapDelegate {
    public int mapType = 1;
    public final List<MarkerOptions> markers = new ArrayList<>();
    public boolean cleared;
    public LatLng cameraTarget;
    public float cameraZoom;

    /** setMapType */
    public void M0(int type) throws RemoteException {
        mapType = type;
    }

    public void clear() throws RemoteException {
        markers.clear();
        cleared = true;
    }

    /** A call the app makes once the location is asked for; this map has nothing to show for it. */
    public void X1() throws RemoteException {
    }
}
