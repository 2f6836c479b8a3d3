// Stand-in for the Mobile Ads executors (zzcep): e runs work on a new thread.
package com.google.android.gms.internal.ads;

public class zzcep {
    public static final java.util.concurrent.Executor e = command -> new Thread(command).start();
}
