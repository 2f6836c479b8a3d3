/*
 * Routes three kinds of framework callback to one screen object held in target: billing plan
 * results to a StatisticPanel, drawer picks to a MainActivity and time-slot menu picks to a
 * StatisticsView. Each method casts target to its own screen type, so an instance must be built
 * with the object that matches the callback it is registered for, or the first call fails with a
 * ClassCastException.
 */
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.lottery.StatisticPanel;
import app.lottery.StatisticsView;

import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.material.navigation.NavigationView;
import com.tk.vietlottmega645.MainActivity;
import com.tk.vietlottmega645.MapsActivity;
import com.tk.vietlottmega645.R;

import java.util.List;

import lottery.AppUtils;

/** The app's callbacks merged into one class, switched on the type of its target. */
public final class sc implements SkuDetailsResponseListener,
        NavigationView.OnNavigationItemSelectedListener, PopupMenu.OnMenuItemClickListener {
    public final Object target;

    public sc(Object target) {
        this.target = target;
    }

    // StatisticPanel: the subscription plans (onSkuDetailsResponse); Register buys the first
    @Override
    public final void f(s2.f_2 result, List list) {
        // The list is stored even when null or empty; only a non-empty list changes the button
        // tag, so an earlier tag stays otherwise.
        StatisticPanel panel = (StatisticPanel) target;
        panel.skuDetailsList = list;
        if (list != null && list.size() > 0) {
            panel.registerButton.setTag(list.get(0));
        }
    }

    // MainActivity: the drawer items
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = (MainActivity) target;
        int id = item.getItemId();
        if (id == R.id.nav_mega645 || id == R.id.nav_power655 || id == R.id.nav_max3d || id == R.id.nav_keno) {
            // Keno maps to gameType 4, skipping 3; for example nav_max3d sets 2.
            AppUtils.gameType = id == R.id.nav_mega645 ? 0 : id == R.id.nav_power655 ? 1 : id == R.id.nav_max3d ? 2 : 4;
            activity.refreshGameState();
        } else if (id == R.id.nav_map) {
            activity.startActivity(new Intent(activity, MapsActivity.class));
        } else if (id == R.id.nav_reload) {
            activity.alertDialog.show();
        } else if (id == R.id.nav_size) {
            activity.sizeMenu.show();
        }
        // Every item, even one matched by no branch, closes the drawer and returns true so the
        // item is shown as selected.
        activity.drawerLayout.closeDrawers();
        return true;
    }

    // StatisticsView: the time-slot menu. Items 1-6 set the period (list tag), item 7 asks for a
    // number to find, items 9-12 set the weekday (button tag 0-3); the list is then recounted.
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        StatisticsView statisticsView = (StatisticsView) target;
        Menu menu = statisticsView.timeSlotPopup.getMenu();
        int index = 0;
        // Finds the item's position by walking the popup menu, so the item must belong to that
        // menu.
        while (menu.getItem(index) != item) {
            index++;
        }
        if (index >= 1 && index <= 6) {
            statisticsView.statisticList.setTag(index);
        } else if (index >= 9) {
            statisticsView.timeSlotButton.setTag(index - 9);
        } else {
            // Items 0 and 8 only close the menu; nothing is checked or recounted.
            if (index == 7) {
                statisticsView.inputDialog.show();
            }
            return true;
        }
        item.setChecked(true);
        statisticsView.loadStatistics();
        statisticsView.updateSortHeaders(1, false);
        return true;
    }
}
