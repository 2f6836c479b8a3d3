// Stand-in for a Mobile Ads remote callback (zzbyx); nothing is sent here.
package com.google.android.gms.internal.ads;

public class zzbyx {
    public void j0(android.os.ParcelFileDescriptor file) throws android.os.RemoteException {
    }

    public void y0(com.google.android.gms.ads.internal.client.zze error) throws android.os.RemoteException {
    }
}
