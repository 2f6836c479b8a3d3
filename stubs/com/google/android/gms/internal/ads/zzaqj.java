// Stand-in for a Mobile Ads request (zzaqj).
package com.google.android.gms.internal.ads;

public class zzaqj {

}
