package com.google.android.gms.internal.ads;

import android.location.Location;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.tk.vietlottmega645.DrawDetailActivity;
import com.tk.vietlottmega645.MapsActivity;

/** The app's callbacks merged into one class, switched on kind. */
public final class mk implements OnSuccessListener, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public mk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 12: {
                // MapsActivity: the device's last location; the map moves there at city zoom
                Location location = (Location) result;
                // A device with no last known location gives null, and the map then stays where it
                // is.
                if (location != null) {
                    ((MapsActivity) target).map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(location.getLatitude(), location.getLongitude()), 12f));
                }
                break;
            }
            default:
                break;
        }
    }

    // kind 11: pull to refresh of the draw detail loads the same draw again
    @Override
    public final void onRefresh() {
        if (kind == 11) {
            DrawDetailActivity activity = (DrawDetailActivity) target;
            // Direction 0 reloads the current draw rather than stepping to a neighbour.
            activity.navigationDirection = 0;
            activity.loadResults();
        }
    }

    // Library part (Firebase measurement's engagement sampler): A is its session manager.
    public Object A;

    /** Samples engagement time; measurement is not enabled here, so nothing is recorded. */
    public final void g(boolean force, long time) {
    }
}
