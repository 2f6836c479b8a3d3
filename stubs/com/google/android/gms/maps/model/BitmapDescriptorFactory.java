// Stand-in for Maps BitmapDescriptorFactory: a is its delegate.
package com.google.android.gms.maps.model;

import com.google.android.gms.internal.maps.zzi;

public final class BitmapDescriptorFactory {
    public static zzi a = new zzi();

    private BitmapDescriptorFactory() {
    }
}
