// Stand-in for the Mobile Ads second-executor start-up task (zzed): runs the start-up.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class zzed extends zzec {
    public zzed(zzej manager, Context context) {
        super(manager, context);
    }
}
