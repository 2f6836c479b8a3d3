package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

import app.lottery.DateNavigationListener;
import app.lottery.HistoryPanel;
import lottery.AppUtils;
import app.lottery.SortMenuListener;

import app.measurement.tasks.ResultsUpdateTask;
import app.measurement.tasks.DispatchTask;

import com.tk.vietlottmega645.DrawDetailActivity;
import com.tk.vietlottmega645.MapsActivity;

/** The app's runnables merged into one class, switched on kind. */
public final class br implements Runnable {
    public final int kind;
    public final Object target;

    public br(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                // Keno day view after a day step: redraw the rows
                ((DateNavigationListener) target).activity.adapter.notifyDataSetChanged();
                break;
            case 10:
                // Keno day view after a sort: redraw the rows
                ((SortMenuListener) target).activity.adapter.notifyDataSetChanged();
                break;
            case 12: {
                // MapsActivity refresh (worker thread): download the sales points, lines
                // "city|title|lat|lng", store them and report each city, then "SalesPointsDone"
                MapsActivity activity = (MapsActivity) target;
                // This runs on a worker thread, so the download and the inserts block only that
                // thread.
                String text = AppUtils.downloadText("http://sales-points.example/sales_points.txt");
                String city = null;
                for (String line : text.split("\n")) {
                    String[] parts = line.split("\\|");
                    // Lines with fewer than four fields are skipped. A non-numeric latitude or
                    // longitude throws and stops the whole refresh.
                    if (parts.length < 4) continue;
                    // A city is broadcast only when it differs from the previous line's. The file
                    // is expected to list each city's points together, or a city is reported
                    // again.
                    if (!parts[0].equals(city)) {
                        city = parts[0];
                        AppUtils.sendLocalBroadcast(activity, city);
                    }
                    AppUtils.openHelper.getWritableDatabase().execSQL("INSERT INTO sales_points (title, lat, lng) VALUES (?, ?, ?)",
                            new Object[]{parts[1], Double.parseDouble(parts[2]), Double.parseDouble(parts[3])});
                }
                AppUtils.sendLocalBroadcast(activity, "SalesPointsDone");
                break;
            }
            case 7: {
                // results list after a download (UI thread): show the draws and the loader's
                // message, then let the other pages reload
                DispatchTask task = (DispatchTask) target;
                ((HistoryPanel) task.second).loadHistory(true);
                // The history page is redrawn first; then the other pages learn of the new draws
                // through the broadcast.
                AppUtils.sendLocalBroadcast((Context) task.first, "DrawRefresh");
                break;
            }
            case 8: {
                // draw detail after the result site was read (UI thread): show the draw if stored
                ResultsUpdateTask task = (ResultsUpdateTask) target;
                DrawDetailActivity activity = (DrawDetailActivity) task.target;
                if (activity.loadDrawFromDatabase(task.time)) {
                    activity.resultLayout.setVisibility(View.VISIBLE);
                    activity.playSlideAnimation();
                } else {
                    AppUtils.showToast(activity, "Không tìm thấy kết quả của kỳ quay này.");
                }
                // The spinner stops whether or not the draw was found.
                activity.swipeRefreshLayout.setRefreshing(false);
                break;
            }
            default:
                break;
        }
    }
}
