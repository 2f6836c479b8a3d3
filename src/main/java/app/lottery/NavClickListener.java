/*
 * Forwards navigation button clicks to the draw detail activity, either reloading results in one
 * direction or closing the activity.
 */
package app.lottery;

import android.view.View;

import com.tk.vietlottmega645.DrawDetailActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final DrawDetailActivity activity;

    public NavClickListener(DrawDetailActivity drawDetailActivity, int action) {
        mode = action;
        activity = drawDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 sets direction 1 and mode 1 sets direction 2 before loadResults, the same values
        // SwipeGestureListener uses for left-to-right and right-to-left flings; any other mode
        // finishes the activity.
        switch (mode) {
            case 0:
                activity.navigationDirection = 1;
                activity.loadResults();
                break;
            case 1:
                activity.navigationDirection = 2;
                activity.loadResults();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
