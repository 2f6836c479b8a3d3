// Stand-in for the Mobile Ads service interface (zzco): with no ad network here, start-up reports done at once.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbsr;

import i3.o_2;

public final class zzco {
    private o_2 initListener;

    /** sets the start-up listener */
    public void k5(o_2 listener) throws RemoteException {
        this.initListener = listener;
    }

    /** sets the adapter creator */
    public void W1(zzbsr creator) throws RemoteException {
    }

    /** sets the request configuration */
    public void w2(zzff configuration) throws RemoteException {
    }

    /** initialize: there are no adapters to start, so it is done */
    public void j() {
        if (initListener != null) {
            initListener.a();
        }
    }
}
