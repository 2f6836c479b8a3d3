// Stand-in for Play services Preconditions: argument and state checks that throw on failure.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class Preconditions {
    private Preconditions() {
    }

    /** checkNotEmpty */
    public static String g(String s) {
        if (TextUtils.isEmpty(s)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return s;
    }

    /** checkMainThread */
    public static void f(String message) {
        if (android.os.Looper.getMainLooper() != android.os.Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** checkNotNull, with a message */
    public static Object l(Object o, String message) {
        if (o == null) {
            throw new NullPointerException(message);
        }
        return o;
    }

    /** checkNotNull */
    public static Object k(Object o) {
        if (o == null) {
            throw new NullPointerException("null reference");
        }
        return o;
    }

    /** checkArgument */
    public static void b(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }

    /** checkState, message first */
    public static void m(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
