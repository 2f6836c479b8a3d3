/*
 * Builds the draw-history screen: a list backed by a database cursor, a pull-to-refresh layout, a
 * search box and an adaptive banner ad, all wired up once in the constructor. loadHistory picks a
 * query by AppUtils.gameType, swaps the resulting cursor into the adapter and stops the refresh
 * spinner. startRefresh begins a refresh. Online, it shows the spinner and hands the work to a
 * DispatchTask thread; offline, it falls back to loadHistory on local data and broadcasts
 * DrawRefresh.
 */
package app.lottery;

import lottery.AppUtils;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.SearchActionListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.measurement.tasks.DispatchTask;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.zc;
import com.tk.vietlottmega645.R;

public final class HistoryPanel {

    public final HistoryCursorAdapter historyAdapter;
    public final ViewGroup root;
    public final SwipeRefreshLayout refreshLayout;
    public final EditText searchView;
    /**
     * Null until loadHistory assigns it, so the adapter is constructed with a null cursor.
     */
    public Cursor cursor;
    /**
     * Toast text shown by loadHistory(true) when the network is up; it is never assigned inside
     * this class.
     */
    public String loadMessage;

    public HistoryPanel(Context context) {
        this.root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.history_layout, null);
        ListView listView = (ListView) this.root.findViewById(R.id.history_list);
        this.historyAdapter = new HistoryCursorAdapter(context, this.cursor);
        listView.setAdapter(this.historyAdapter);
        this.refreshLayout = (SwipeRefreshLayout) this.root.findViewById(R.id.swipe_refresh_layout);
        this.refreshLayout.setOnRefreshListener(new zc(15, this));
        this.searchView = (EditText) this.root.findViewById(R.id.SearchTextView);
        // Drawable alpha runs from 0 to 255, so 200 leaves the search box background about 78%
        // opaque.
        this.searchView.getBackground().setAlpha(200);
        this.searchView.setOnEditorActionListener(new SearchActionListener(2, this));
        FrameLayout adContainer = (FrameLayout) this.root.findViewById(R.id.adContainerHistory);
        AdView adView = new AdView(context);
        // The context must be an Activity here; any other Context fails this cast.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        // A freshly created AdView has not been laid out, so its width is 0 and the screen width
        // in pixels is used instead.
        float adWidth = (float) adView.getWidth();
        if (adWidth == 0.0f) {
            adWidth = (float) metrics.widthPixels;
        }
        // The adaptive banner size takes dp, for example 1080 px at density 2.75 gives 392 dp.
        int adWidthDp = (int) (adWidth / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidthDp);

        adView.setAdSize(adSize);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps exactly one banner in the container even if this runs again on the
        // same layout.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        Bundle bundle = new Bundle();
        // Passed to the AdMob adapter as a network extra, asking for a banner that collapses
        // toward the bottom.
        bundle.putString("collapsible", "bottom");

        AdRequest.Builder builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        adView.loadAd(new AdRequest(builder));
    }

    public final void loadHistory(boolean showMessage) {
        this.historyAdapter.useTimesLabel = false;
        // Game types 0, 1, 2 and 4 each get their own query; any other value leaves the previous
        // cursor in the field, and that cursor is handed to the adapter again.
        int gameType = AppUtils.gameType;
        if (gameType != 0) {
            if (gameType != 1) {
                if (gameType != 2) {
                    if (gameType == 4) {
                        // Keno rows are ordered by _id rather than draw_date, newest first.
                        this.cursor = AppUtils.queryDatabase("SELECT _id, draw_date, winning_number as winning FROM keno_results_info ORDER BY _id DESC");
                    }
                } else {
                    this.cursor = AppUtils.queryDatabase("SELECT _id, draw_date, first_prizes,second_prizes,third_prizes,fourth_prizes FROM max3d_results_info ORDER BY draw_date DESC");
                }
            } else {
                // The power game joins main and special numbers with a dash into one column
                // aliased winning, the same alias the other single-column queries use.
                this.cursor = AppUtils.queryDatabase("SELECT _id, draw_date, (winning_number||'-'||special_number) as winning FROM power_results_info ORDER BY draw_date DESC");
            }
        } else {
            this.cursor = AppUtils.queryDatabase("SELECT _id, draw_date, winning_number as winning FROM results_info ORDER BY draw_date DESC");
        }
        this.historyAdapter.changeCursor(this.cursor);
        // Ends any spinner started by a swipe or by startRefresh; this is the only place in the
        // class that turns it off.
        this.refreshLayout.setRefreshing(false);
        Context context = this.root.getContext();
        // The toast needs both a network connection and showMessage; the offline path in
        // startRefresh passes false.
        if (AppUtils.isNetworkAvailable(context) && showMessage) {
            AppUtils.showToast(context, this.loadMessage);
        }
    }

    public final void startRefresh() {
        Context context = this.root.getContext();
        if (AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, "Đang tải dữ liệu...");
            this.refreshLayout.setRefreshing(true);
            // Only the spinner and toast happen on the calling thread; the refresh work itself
            // runs on a new thread.
            new Thread(new DispatchTask(this, 12, context)).start();
            return;
        }
        // Offline, the user is told, the stored results are redisplayed without the load message,
        // and DrawRefresh is broadcast locally.
        AppUtils.showToast(context, context.getString(R.string.internet_off));
        loadHistory(false);
        AppUtils.sendLocalBroadcast(context, "DrawRefresh");
    }
}
