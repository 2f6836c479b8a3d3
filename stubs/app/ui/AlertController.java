// Stand-in for AppCompat's AlertController (internal): a dialog's buttons, their messages, and its scroll indicators.
package app.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;

public class AlertController {
    public DialogInterface dialog;
    public Handler handler;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public Message positiveButtonMessage;
    public Message negativeButtonMessage;
    public Message neutralButtonMessage;
    public NestedScrollView scrollView;
    public ListView listView;

    /** Shows each indicator only while the content can still scroll that way. */
    public static void updateScrollIndicators(View content, View upIndicator, View downIndicator) {
        if (upIndicator != null) {
            upIndicator.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (downIndicator != null) {
            downIndicator.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
