// Stand-in for Mobile Ads AdRequest and its Builder: carries the network extras of a banner request.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    public final Bundle extras;

    public AdRequest(Builder builder) {
        this.extras = builder.extras;
    }

    public static final class Builder {
        public Bundle extras = new Bundle();

        /** the extras of the given network adapter; the one network here is AdMob */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            // The adapter class is ignored, and each call replaces the extras; Mobile Ads keeps
            // one bundle per adapter class.
            this.extras = extras;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
