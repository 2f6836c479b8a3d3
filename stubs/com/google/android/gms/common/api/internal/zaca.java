// Stand-in for Play services' client connection state (zaca): c() tells whether it is connected; never here.
package com.google.android.gms.common.api.internal;

public class zaca {
    public boolean c() {
        return false;
    }
}
