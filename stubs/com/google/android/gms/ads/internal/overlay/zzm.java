// Stand-in for the Mobile Ads full-screen overlay (zzm): its activity A and close reason V.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzm {
    public Activity A;
    public int V;
}
