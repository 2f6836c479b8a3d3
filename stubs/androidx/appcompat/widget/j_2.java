// Stand-in for an R8-merged library Runnable (j_2): kind 25 is Firebase measurement's delayed-task runner (zzao); kind 15 is Play Billing's request timeout.
package androidx.appcompat.widget;

import app.measurement.tasks.DelayedTaskScheduler;

public final class j_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public j_2(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public j_2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                // Play Billing: a product details request that timed out
                ((com.android.billingclient.api.SkuDetailsResponseListener) second).f(s2.BillingErrors.TIMEOUT, null);
                break;
            case 25: {
                DelayedTaskScheduler scheduler = (DelayedTaskScheduler) first;
                scheduler.lastScheduledTime = 0L;
                scheduler.runTask();
                break;
            }
            default:
                break;
        }
    }
}
