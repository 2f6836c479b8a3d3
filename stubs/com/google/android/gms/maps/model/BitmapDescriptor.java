// Stand-in for Maps BitmapDescriptor: a marker icon.
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptor {
    public final IObjectWrapper a;

    public BitmapDescriptor(IObjectWrapper wrapper) {
        a = wrapper;
    }
}
