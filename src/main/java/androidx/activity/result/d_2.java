package androidx.activity.result;

/**
 * An outlined helper of the app's billing code (not an androidx API).
 */
public final class d_2 {
    // Play Billing's product details entry, of which nothing is used (PurchaseClickListener)
    public static void y(Object value) {
    }
}
