// Stand-in for Play services GoogleApiClient and its Builder (l = connection callbacks, g = APIs
// with their options, a and b = scopes, a() = build).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        public final Context context;
        public final Set a = new HashSet();
        public final Set b = new HashSet();
        public final Map g = new HashMap();
        public final ArrayList l = new ArrayList();

        public Builder(Context context) {
            this.context = context;
        }

        /** build */
        public final zabe a() {
            // Uses only the callbacks; Play services also requires at least one added API and uses
            // the APIs and scopes.
            return new zabe(new ArrayList<ConnectionCallbacks>(l));
        }
    }
}
