/*
 * Runnable that, when run, tells the KenoActivity's adapter that its data changed; mode is stored,
 * but both branches make the same call, so 0 and 1 behave alike.
 */
package app.lottery;

import com.tk.vietlottmega645.KenoActivity;

public final class ActivityRefresher implements Runnable {
    public final int mode;
    public final KenoActivity activity;
    public ActivityRefresher(KenoActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        KenoActivity activity = this.activity;

        if (mode == 0) {
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }

}
