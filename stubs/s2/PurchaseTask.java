// Stand-in for Play Billing's buy-intent request: the answer is "user canceled" (not purchased)
// unless a test set BillingClientImpl.testStorePaid; then it is OK and the purchase goes to the
// purchases listener, signed with a signature no key verifies.
package s2;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class PurchaseTask implements Callable<Bundle> {
    public final BillingClientImpl client;
    public final String productId;

    public PurchaseTask(BillingClientImpl client, int apiVersion, String productId, String type, BillingFlowParams params, Bundle extras) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        Bundle result = new Bundle();
        if (!BillingClientImpl.testStorePaid) {
            result.putInt("RESPONSE_CODE", 1);
            result.putString("DEBUG_MESSAGE", "User canceled.");
            return result;
        }
        result.putInt("RESPONSE_CODE", 0);
        Purchase purchase = new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":0,\"purchaseToken\":\"test-token\"}", "dGVzdC1zaWduYXR1cmU=");
        client.handler.post(() -> client.listenerHolder.listener.handlePurchases(BillingErrors.OK, Collections.singletonList(purchase)));
        return result;
    }
}
