// Stand-in for a Mobile Ads engine (zzbqe).
package com.google.android.gms.internal.ads;

public class zzbqe {

}
