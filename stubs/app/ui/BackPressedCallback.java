// Stand-in for AppCompat's delegate (AppCompatDelegateImpl) as the receiver of back presses.
package app.ui;

public interface BackPressedCallback {
    void onBackPressed();
}
