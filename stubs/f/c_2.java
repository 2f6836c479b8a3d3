// Stand-in for Play Billing's internal logger (the short name StatisticPanel uses; I = log a
// failure, J = log a success). The stand-in drops the entries.
package f;

import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.internal.play_billing.zzgl;

public final class c_2 implements ResponseCallback {
    public c_2() {
    }

    // Library part (LIB): datatransport's SchedulerConfig.ConfigValue builder, built as
    // new c_2(14): A the delay, B the maximum allowed delay, C the flags (all in ms).
    public long A;
    public long B;
    public java.util.Set C;

    public c_2(int kind) {
    }

    /** build: the config value (the builder holds the values) */
    public final Object l() {
        return this;
    }

    public final void I(zzgh entry) {
        logFailure(entry);
    }

    public final void J(zzgl entry) {
        logSuccess(entry);
    }

    @Override
    public final void logFailure(zzgh entry) {
    }

    @Override
    public final void logSuccess(zzgl entry) {
    }
}
