// Stand-in for Play Billing's internal log entry builder (the short names StatisticPanel uses).
package s2;

import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.internal.play_billing.zzgl;

public final class l_2 {
    public static zzgh b(int reason, int operation, f_2 result) {
        return BillingLogger.buildFailure(reason, operation, result);
    }

    public static zzgl c(int operation) {
        return BillingLogger.buildSuccess(operation);
    }
}
