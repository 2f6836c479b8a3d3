// Stand-in for the Mobile Ads executors (zzcdr.a, .b): each runs its work on a new thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzcdr {
    public static final Executor a = command -> new Thread(command).start();
    public static final Executor b = command -> new Thread(command).start();

    private zzcdr() {
    }
}
