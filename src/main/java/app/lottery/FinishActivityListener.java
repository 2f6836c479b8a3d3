/*
 * Finishes the held Activity whenever a dialog button is clicked, the dialog is cancelled, or the
 * object runs as a task, so one instance can serve all three roles.
 */
package app.lottery;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener, Runnable {
    public final Activity activity;

    public FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        run();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        run();
    }

    @Override
    public final void run() {
        activity.finish();
    }

}
