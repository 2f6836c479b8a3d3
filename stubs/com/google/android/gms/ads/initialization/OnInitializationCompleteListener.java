// Stand-in for Mobile Ads OnInitializationCompleteListener: told once the ads start-up has finished (a()).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void a();
}
