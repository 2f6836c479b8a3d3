// Stand-in for Mobile Ads InitializationStatus: the start-up state; with no ad adapters it holds nothing.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
