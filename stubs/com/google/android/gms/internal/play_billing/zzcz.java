// Stand-in for a play_billing internal message builder: A is the message, f() readies it for a
// change, c() builds it.
package com.google.android.gms.internal.play_billing;

public final class zzcz {
    public final Object A;

    zzcz(Object message) {
        this.A = message;
    }

    public void f() {
    }

    public Object c() {
        return A;
    }
}
