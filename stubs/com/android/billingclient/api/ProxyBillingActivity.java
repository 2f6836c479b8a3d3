// Stand-in for Play Billing's ProxyBillingActivity: the stand-in store has no purchase screen
// (its answer goes to the purchases listener), so this closes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public final class ProxyBillingActivity extends Activity {
    /** the receiver told of a result (LIB: read by TaggedWrapper's result callback) */
    public android.os.ResultReceiver W;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
