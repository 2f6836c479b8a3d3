/*
 * Turns horizontal flings on the draw detail screen into result navigation.
 */
package app.lottery;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tk.vietlottmega645.DrawDetailActivity;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DrawDetailActivity activity;

    public SwipeGestureListener(DrawDetailActivity drawDetailActivity) {
        activity = drawDetailActivity;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        // Returning true for the down event lets GestureDetector go on to report the fling.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean retValue;

        retValue = false;

        try {
            if (e1 == null || e2 == null)
                return retValue;

            // A right-to-left fling sets direction 2 and a left-to-right fling sets direction 1,
            // as the nav buttons do; equal X values, or an exception from loadResults, return
            // false.
            if (e1.getX() > e2.getX()) {
                activity.navigationDirection = 2;
                activity.loadResults();
                retValue = true;
            } else if (e2.getX() > e1.getX()) {
                activity.navigationDirection = 1;
                activity.loadResults();
                retValue = true;
            }
        } catch (Exception e) {
        }

        return retValue;
    }
}
