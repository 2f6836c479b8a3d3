/*
 * Thin wrappers over the platform back-invoked dispatcher that register a BackPressedCallback and
 * later remove it; the callback returned from registration is the handle that
 * unregisterBackCallback needs to find it again.
 */
package app.ui;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackCompat {

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * object must be an OnBackInvokedDispatcher, or the cast throws ClassCastException.
     */
    public static OnBackInvokedCallback registerBackCallback(Object object, BackPressedCallback delegate) {
        Objects.requireNonNull(delegate);
        OnBackInvokedCallback callback = delegate::onBackPressed;
        ((OnBackInvokedDispatcher) object).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
        return callback;
    }

    public static void unregisterBackCallback(Object object, Object object2) {
        OnBackInvokedCallback onBackInvokedCallback = (OnBackInvokedCallback) object2;
        ((OnBackInvokedDispatcher) object).unregisterOnBackInvokedCallback(onBackInvokedCallback);
    }
}
