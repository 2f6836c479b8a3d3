// Stand-in for the Mobile Ads delayed banner (zzekh): a maps failures, d is told.
package com.google.android.gms.internal.ads;

public class zzekh {
    /** Maps a failure to an ad error. */
    public static class ErrorMapper {
        public com.google.android.gms.ads.internal.client.zze a(Throwable t) {
            return new com.google.android.gms.ads.internal.client.zze(0);
        }
    }

    /** Supplies the error mapper. */
    public static class Source {
        public ErrorMapper c() {
            return new ErrorMapper();
        }
    }

    /** Told of the ad error. */
    public static class Listener {
        public void a0(com.google.android.gms.ads.internal.client.zze error) {
        }
    }

    public Source a;
    public Listener d;
}
