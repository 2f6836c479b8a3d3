// Stand-in for Play Billing's BillingClientImpl. It knows no Play Store of its own: it is
// connected only when the app's setup code finds and binds one, and then lists no plans and
// completes no purchase unless a test sets testStorePaid (nothing else sets it).
package s2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.lottery.PurchasesListener;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClientImpl {
    /** Set only by tests: the store lists the plans and answers a purchase as paid. */
    public static boolean testStorePaid;

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String b = "6.0.1";
    public final Context e;
    public final ResponseListener f = new f.c_2();
    public k_2 h;

    public final Context appContext;
    public final ResponseListener responseListener = f;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String libraryVersion = b;
    public final ListenerHolder listenerHolder;
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemPurchaseSupported;
    public boolean productDetailsSupported;
    public boolean offerIdTokenSupported;
    public boolean skuPackageNameSupported;
    public boolean pendingPurchasesEnabled;
    public boolean alternativeBillingEnabled;

    public static final class ListenerHolder {
        public final PurchasesListener listener;

        ListenerHolder(PurchasesListener listener) {
            this.listener = listener;
        }
    }

    public BillingClientImpl(Context context, PurchasesListener listener) {
        this.e = context.getApplicationContext();
        this.appContext = this.e;
        this.listenerHolder = new ListenerHolder(listener);
    }

    public final boolean isReady() {
        return a == 2;
    }

    public final boolean b() {
        return isReady();
    }

    public final Handler c() {
        return handler;
    }

    public final f_2 e() {
        return a == 0 || a == 3 ? BillingErrors.SERVICE_DISCONNECTED : BillingErrors.TIMEOUT;
    }

    /** Runs the task at once on the calling thread; it is done before the timeout could matter. */
    public final Future executeAsync(Callable task, long timeoutMillis, Runnable onTimeout, Handler timeoutHandler) {
        FutureTask future = new FutureTask(task);
        future.run();
        return future;
    }

    public final Future g(Callable task, long timeoutMillis, Runnable onTimeout, Handler timeoutHandler) {
        return executeAsync(task, timeoutMillis, onTimeout, timeoutHandler);
    }

    /** Hands a failed purchase flow's result to the purchases listener on the main thread. */
    public final void deliverResult(BillingStatus result) {
        handler.post(() -> listenerHolder.listener.handlePurchases(result, null));
    }
}
