package com.google.android.gms.internal.ads;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.widget.PopupMenu;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.lottery.HistoryPanel;
import app.lottery.LatestResultHolder;
import app.lottery.MainPagerAdapter;
import app.lottery.StatisticPanel;

import com.android.billingclient.api.BillingClientStateListener;
import com.tk.vietlottmega645.MainActivity;
import com.tk.vietlottmega645.R;

import lottery.AppUtils;

/** The app's callbacks merged into one class, switched on kind. */
public final class zc implements BillingClientStateListener, PopupMenu.OnMenuItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public zc(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind 14: the billing client's setup result (onBillingSetupFinished)
    @Override
    public final void n(s2.f_2 result) {
        // Response code 0 is the billing library's OK. Any other setup result leaves the plans
        // unqueried.
        if (kind == 14 && result.responseCode == 0) {
            StatisticPanel.querySubscriptions((StatisticPanel) target);
        }
    }

    // kind 16: MainActivity's size/colour menu. Items 0-2 pick the big/medium/normal rows, item 3
    // toggles the coloured balls; the lists are given their adapters again so every row is redrawn,
    // and the latest result is drawn again.
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainActivity activity = (MainActivity) target;
        Menu menu = activity.sizeMenu.getMenu();
        // Item 3 is a checkbox toggled on each tap. The other items behave as a single choice.
        if (item == menu.getItem(3)) {
            AppUtils.colorMode = !AppUtils.colorMode;
            item.setChecked(AppUtils.colorMode);
        } else {
            // Item 0 gives rowSize 2, item 1 gives 1, any other item 0.
            AppUtils.rowSize = item == menu.getItem(0) ? 2 : item == menu.getItem(1) ? 1 : 0;
            item.setChecked(true);
        }
        MainPagerAdapter pages = activity.pagerAdapter;
        // Setting the same adapter again makes each list rebuild its rows, so they pick up the new
        // size and colours.
        pages.statisticsPage.statisticList.setAdapter(pages.statisticsPage.adapter);
        ((ListView) pages.historyPage.root.findViewById(R.id.history_list)).setAdapter(pages.historyPage.historyAdapter);
        pages.ticketPage.ticketList.setAdapter(pages.ticketPage.adapter);
        pages.randomPage.listView.setAdapter(pages.randomPage.adapter);
        LatestResultHolder.showResultLines(pages.latestResultPage, false);
        return true;
    }

    // kind 15: pull to refresh of the results list downloads the new draws
    @Override
    public final void onRefresh() {
        if (kind == 15) {
            ((HistoryPanel) target).startRefresh();
        }
    }
}
