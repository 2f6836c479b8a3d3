// Stand-in for Play Billing's product details request: the stand-in store lists no plans unless
// a test set BillingClientImpl.testStorePaid. The answer goes to the listener on the main thread.
package app.measurement.tasks;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import s2.BillingClientImpl;
import s2.BillingErrors;

public final class SkuDetailsQueryTask implements Callable<Object> {
    public final BillingClientImpl client;
    public final String type;
    public final List<String> skus;
    public final SkuDetailsResponseListener listener;

    public SkuDetailsQueryTask(BillingClientImpl client, String type, List<String> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Object call() throws JSONException {
        List<SkuDetails> details = new ArrayList<>();
        if (BillingClientImpl.testStorePaid) {
            for (String sku : skus) {
                details.add(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\"}"));
            }
        }
        client.handler.post(() -> listener.f(BillingErrors.OK, details));
        return null;
    }
}
