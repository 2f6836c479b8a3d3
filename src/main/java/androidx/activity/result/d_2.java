package androidx.activity.result;

/**
 * The app's outlined string helpers (not an androidx API).
 */
public final class d_2 {
    public static StringBuilder l(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder m(String text, String tail) {
        return new StringBuilder(text).append(tail);
    }

    public static String j(String text, String tail) {
        return text + tail;
    }

    // Play Billing's product details entry, of which nothing is used (PurchaseClickListener)
    public static void y(Object value) {
    }
}
