// Stand-in for Play Billing's internal log and result-bundle helper.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    /** A billing result read from an Intent (LIB: TaggedWrapper reads b, its response code). */
    public static final class IntentResult {
        public final int b;

        IntentResult(int b) {
            this.b = b;
        }
    }

    /** The response code of a billing result Intent; no Intent counts as an error (6). */
    public static IntentResult b(android.content.Intent intent, String tag) {
        return new IntentResult(intent == null ? 6 : intent.getIntExtra("RESPONSE_CODE", 0));
    }

    /** The response code in a service result bundle; no bundle counts as an error (6). */
    public static int a(String tag, Bundle result) {
        return result == null ? 6 : result.getInt("RESPONSE_CODE", 0);
    }

    public static String c(String tag, Bundle result) {
        return result == null ? "" : result.getString("DEBUG_MESSAGE", "");
    }

    public static void d(String tag, String message) {
        Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
