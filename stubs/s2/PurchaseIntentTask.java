// Stand-in for Play Billing's plain buy-intent request; answers as PurchaseTask does.
package s2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class PurchaseIntentTask implements Callable<Bundle> {
    public final PurchaseTask task;

    public PurchaseIntentTask(BillingClientImpl client, String productId, String type, int apiVersion) {
        this.task = new PurchaseTask(client, apiVersion, productId, type, null, null);
    }

    @Override
    public Bundle call() {
        return task.call();
    }
}
