// Stand-in for Play Billing's internal logger (the name PurchaseClickListener uses).
package f;

import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.internal.play_billing.zzgl;

public interface ResponseCallback extends s2.ResponseListener {
    void logFailure(zzgh entry);

    void logSuccess(zzgl entry);
}
