// Stand-in for CoordinatorLayout with the two private fields its insets listener sets: M last insets, N draw the status-bar background.
package w;

import android.content.Context;

import j0.a2_2;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public a2_2 M;
    public boolean N;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
