// Stand-in for Play Billing's connection to the Play Store billing service: once bound, the
// stand-in store supports subscriptions and extra purchase params, and setup finishes OK.
package s2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;

public final class k_2 implements ServiceConnection {
    public final BillingClientImpl client;
    public final BillingClientStateListener listener;

    public k_2(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 2;
        client.subscriptionsSupported = true;
        client.extraParamsSupported = true;
        listener.n(BillingErrors.OK);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The listener is not told here; Play Billing calls its onBillingServiceDisconnected.
        client.a = 0;
    }
}
