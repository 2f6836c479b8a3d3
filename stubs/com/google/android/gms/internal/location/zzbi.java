// Stand-in for the fused location provider client (zzbi). The device is a stand-in too: its last
// known location is deviceLocation, which a run or test sets (null: the device knows none).
package com.google.android.gms.internal.location;

import android.app.Activity;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApi;

public final class zzbi extends GoogleApi {
    public static Location deviceLocation;

    public zzbi(Activity activity) {
        super(activity);
    }
}
