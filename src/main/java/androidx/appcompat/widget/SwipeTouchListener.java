package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import com.tk.vietlottmega645.DrawDetailActivity;

/** The app's touch listeners merged into one class, switched on kind. */
public final class SwipeTouchListener implements View.OnTouchListener {
    /**
     * Only kind 2 handles touches. Other kinds return false and leave the event to the view.
     */
    public final int kind;
    public final Object target;

    public SwipeTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 2:
                // draw detail: swipes go to its gesture detector (previous / next draw)
                return ((DrawDetailActivity) target).gestureDetector.onTouchEvent(event);
            default:
                return false;
        }
    }
}
