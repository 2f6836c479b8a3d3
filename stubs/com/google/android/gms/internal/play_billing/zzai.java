// Stand-in for play_billing's internal immutable list (the product details of a purchase flow).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class zzai extends AbstractList<Object> {
    public static final c_2 A = new c_2();
}
