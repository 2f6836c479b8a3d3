// Stand-in for Play Billing's PurchasesUpdatedListener (the name PurchaseClickListener uses);
// handlePurchases = onPurchasesUpdated.
package app.lottery;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesListener {
    void handlePurchases(billing.BillingStatus result, List<Purchase> purchases);
}
