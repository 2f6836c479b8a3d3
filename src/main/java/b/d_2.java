package b;

import android.view.View;

import app.lottery.PurchaseResultHandler;
import app.lottery.StatisticPanel;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** The app's runnables merged into one class, switched on kind. */
public final class d_2 implements Runnable {
    /**
     * owner must be a PurchaseResultHandler and items a List of Purchase; index picks the purchase
     * checked by kind 11.
     */
    public final Object owner;
    public final Object items;
    public final int index;
    public final int kind;

    public d_2(Object owner, Object items, int index, int kind, int flag) {
        this.owner = owner;
        this.items = items;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11: {
                // The licence check goes to the network, so it runs off the UI thread; only a
                // purchase that passes it hides the register button.
                StatisticPanel panel = ((PurchaseResultHandler) owner).owner;
                Purchase purchase = ((List<Purchase>) items).get(index);
                new Thread(() -> {
                    if (StatisticPanel.verifySignature(panel, purchase.getOriginalJson(), purchase.getSignature())) {
                        // The check runs on the worker thread, so the visibility change is posted
                        // back to the UI thread through the view.
                        panel.registerButton.post(() -> panel.registerButton.setVisibility(View.GONE));
                    }
                }, "LicenceCheck").start();
                break;
            }
            default:
                break;
        }
    }
}
