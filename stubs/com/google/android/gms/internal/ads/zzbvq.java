// Stand-in for a Mobile Ads overlay controller (zzbvq): f(true) closes it.
package com.google.android.gms.internal.ads;

public class zzbvq {
    public boolean closed;

    public void f(boolean closed) {
        this.closed = closed;
    }
}
