// Stand-in for Play services GoogleApiClientImpl (zabe): C is its connection state; a() = connect,
// which here always succeeds and calls back onConnected on the main thread unless disconnect()
// came first.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;

public class zabe extends GoogleApiClient {
    public zaca C;
    public final List<GoogleApiClient.ConnectionCallbacks> callbacks;
    public boolean connected;

    public zabe(List<GoogleApiClient.ConnectionCallbacks> callbacks) {
        this.callbacks = callbacks;
    }

    public final void a() {
        connected = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (connected) for (GoogleApiClient.ConnectionCallbacks callback : callbacks) callback.onConnected(null);
        });
    }

    public final void disconnect() {
        connected = false;
    }
}
