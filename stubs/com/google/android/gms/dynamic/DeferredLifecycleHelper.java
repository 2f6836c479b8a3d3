// Stand-in for gms-dynamic DeferredLifecycleHelper: a the delegate, b the saved state, c the actions waiting for it.
package com.google.android.gms.dynamic;

import android.os.Bundle;

import java.util.LinkedList;

import u3.e_2;

public abstract class DeferredLifecycleHelper {
    public LifecycleDelegate a;
    public Bundle b;
    public final LinkedList<e_2> c = new LinkedList<>();
}
