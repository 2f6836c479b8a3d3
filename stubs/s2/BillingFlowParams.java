// Stand-in for Play Billing's BillingFlowParams.
package s2;

import androidx.activity.result.k_2;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.ArrayList;

/**
 * No Builder or checks here, unlike Play Billing's.
 */
public final class BillingFlowParams {
    public boolean hasPackageName;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public k_2 updateParams;
    public ArrayList skuDetailsList;
    public boolean isOfferPersonalized;
    public zzai productDetailsParams;
}
