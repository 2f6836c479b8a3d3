// Stand-in for Play services Api: names one API; a is its client builder (here only its name).
package com.google.android.gms.common.api;

public final class Api {
    public final Object a;

    public Api(String name) {
        a = name;
    }
}
