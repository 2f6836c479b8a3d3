// Stand-in for a Mobile Ads value (zzfgy).
package com.google.android.gms.internal.ads;

public class zzfgy {

}
