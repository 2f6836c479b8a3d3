// Stand-in for Firebase measurement's service interface (zzgz): its clock, logger and context.
package app.measurement.tasks;

import android.content.Context;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.measurement.internal.zzeo;

public interface ServiceHost {
    DefaultClock getClock();

    zzeo getLogger();

    Context getContext();
}
