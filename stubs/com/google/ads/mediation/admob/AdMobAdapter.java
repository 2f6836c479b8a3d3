// Stand-in for Mobile Ads' AdMob network adapter: its class tells a request whose extras it carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
