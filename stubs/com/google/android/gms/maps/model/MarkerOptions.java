// Stand-in for Maps MarkerOptions: A = title, z = position, C = icon.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public String A;
    public LatLng z;
    public BitmapDescriptor C;
}
