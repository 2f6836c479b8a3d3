// Stand-in for the Maps map-ready callback wrapper: hands the map to an OnMapReadyCallback.
// kind 1 is the only kind the app builds.
package c4;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;

public final class a_2 {
    public final OnMapReadyCallback callback;
    public final int kind;

    public a_2(OnMapReadyCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public final void a(IGoogleMapDelegate map) {
        callback.onMapReady(new GoogleMap(map));
    }
}
