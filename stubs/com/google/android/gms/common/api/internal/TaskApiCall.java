// Stand-in for Play services TaskApiCall: a = the call to run, d = its method key.
package com.google.android.gms.common.api.internal;

import a4.c_2;

public final class TaskApiCall {
    public final c_2 a;
    public final int d;

    TaskApiCall(c_2 call, int methodKey) {
        a = call;
        d = methodKey;
    }

    public static final class Builder<A, R> {
        public c_2 a;
        public int d;

        public Builder(int unused) {
        }

        /** build */
        public final TaskApiCall a() {
            return new TaskApiCall(a, d);
        }
    }
}
