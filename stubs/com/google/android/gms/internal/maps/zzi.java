// Stand-in for the Maps bitmap descriptor factory delegate: O1 = defaultMarker(hue).
package com.google.android.gms.internal.maps;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class zzi {
    /** defaultMarker: the icon is the marker hue */
    public IObjectWrapper O1(float hue) throws RemoteException {
        return new IObjectWrapper(hue);
    }
}
