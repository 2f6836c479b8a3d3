/*
 * Holds the main activity and changes only its indicatorView's visibility in the open and closed
 * callbacks, so that view must be set before the drawer first moves.
 */
package drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.tk.vietlottmega645.MainActivity;

/** Main screen drawer: the edge indicator that opens the drawer is hidden while it is open. */
public final class MainDrawerListener implements DrawerLayout.DrawerListener {
    public final MainActivity activity;

    public MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Required by the interface; slide progress and state changes are ignored.
     */
    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        // INVISIBLE keeps the indicator's space in the layout, unlike GONE.
        activity.indicatorView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        activity.indicatorView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
