/*
 * Dispatches a broadcast's "message" string extra to one screen held in target: kind 8 updates
 * MainActivity's header and pager pages, kind 9 updates MapsActivity's sales-point loading. The
 * target is cast to the activity of the kind, so each instance must be built with the matching
 * screen; other kinds ignore the broadcast.
 */
package f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.lottery.MainPagerAdapter;

import com.tk.vietlottmega645.MainActivity;
import com.tk.vietlottmega645.MapsActivity;

/** The app's local broadcast receivers merged into one class, switched on kind. */
public final class MessageReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public MessageReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Read once before the switch; every case compares it, so each broadcast for kinds 8 and 9
        // has to carry it.
        String message = intent.getStringExtra("message");
        switch (kind) {
            case 8: {
                // MainActivity: header picture downloaded, results changed, or tickets edited
                MainActivity activity = (MainActivity) target;
                MainPagerAdapter pages = activity.pagerAdapter;
                if (message.equals("HeaderImage")) {
                    activity.headerImage.setImageURI(Uri.fromFile(activity.imageFile));
                } else if (message.equals("DrawRefresh")) {
                    pages.historyPage.loadHistory(false);
                    pages.statisticsPage.loadStatistics();
                    pages.statisticsPage.updateSortHeaders(1, false);
                    pages.ticketPage.refreshAndExpand("0");
                    pages.randomPage.reload();
                    // The progress dialog is dismissed only after all four pages have reloaded.
                    activity.progressDialog.dismiss();
                } else if (message.startsWith("TicketRefresh")) {
                    // The rest of the message is the draw date whose group is opened.
                    pages.ticketPage.refreshAndExpand(message.substring(13));
                }
                break;
            }
            case 9: {
                // MapsActivity refresh: the city being loaded, then the new markers
                MapsActivity activity = (MapsActivity) target;
                if (message.equals("SalesPointsDone")) {
                    activity.progressBar.setVisibility(View.GONE);
                    activity.cityText.setVisibility(View.GONE);
                    activity.refreshItem.setEnabled(true);
                    // 1 is the Maps SDK's normal map type; markers are reloaded only after the
                    // loading views are hidden and the refresh item is enabled again.
                    activity.map.setMapType(1);
                    activity.loadSalesPoints();
                } else {
                    // Any message other than SalesPointsDone is shown as it is.
                    activity.cityText.setText(message);
                }
                break;
            }
            default:
                break;
        }
    }
}
