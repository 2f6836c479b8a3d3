// Stand-in for AppCompat's back-invoked callback lambda: hands a back gesture to the delegate.
package app.ui;

import android.window.OnBackInvokedCallback;

public final class CountdownViews implements OnBackInvokedCallback {
    public final BackPressedCallback delegate;

    public CountdownViews(BackPressedCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onBackInvoked() {
        delegate.onBackPressed();
    }
}
