/*
 * Reacts to a billing result by looking for a purchase with a product id containing "statistic".
 * Only response code 0 with a non-null list is examined. On the first match it finds the statistic
 * panel's hosting activity and posts work for that purchase to the UI thread, then stops.
 */
package app.lottery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import billing.BillingStatus;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PurchaseResultHandler implements PurchasesListener
{
    public final StatisticPanel owner;

    public PurchaseResultHandler(StatisticPanel controller)
    {
        owner = controller;
    }

    public final void handlePurchases(BillingStatus billingResult, List<Purchase> purchases)
    {
        if (billingResult.responseCode == 0 && purchases != null)
        {
            for (int i = 0; i < purchases.size(); i++)
            {
                ArrayList<String> skus = purchases.get(i).a();
                boolean found = false;

                for (int j = 0; j < skus.size(); j++)
                {
                    if (skus.get(j).contains("statistic"))
                    {
                        found = true;
                        break;
                    }
                }

                if (found)
                {
                    StatisticPanel controller = owner;
                    Context parentContext = controller.root.getContext();
                    Activity activity = null;

                    // Unwraps ContextWrapper layers until an Activity appears, since a view's
                    // context may wrap it; if none is found, activity stays null and
                    // requireNonNull throws.
                    while (parentContext instanceof ContextWrapper)
                    {
                        if (parentContext instanceof Activity)
                        {
                            activity = (Activity) parentContext;
                            break;
                        }

                        parentContext = ((ContextWrapper) parentContext).getBaseContext();
                    }

                    Objects.requireNonNull(activity);
                    // The Thread is used only as a Runnable, so its run method executes on the UI
                    // thread rather than on a new thread.
                    activity.runOnUiThread(new Thread(new b.d_2(this, purchases, i, 11, 0)));
                    return;
                }
            }
        }
    }
}
