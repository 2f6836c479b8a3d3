// Stand-in for Play services LocationServices: a = LocationServices.API.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api a = new Api("LocationServices.API");

    private LocationServices() {
    }
}
