// Stand-in for Play Billing's internal log entry builder; the stand-in logger drops the entries.
package s2;

import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.internal.play_billing.zzgl;

public class BillingLogger {
    public static final int defaultValue = 0;

    public static zzgh buildFailure(int reason, int operation, BillingStatus result) {
        return new zzgh();
    }

    public static zzgl buildSuccess(int operation) {
        return new zzgl();
    }
}
