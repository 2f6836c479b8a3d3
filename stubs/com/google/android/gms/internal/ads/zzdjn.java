// Stand-in for a Mobile Ads ad loader (zzdjn): a() starts it; nothing loads here.
package com.google.android.gms.internal.ads;

public class zzdjn {
    public void a() {
    }
}
