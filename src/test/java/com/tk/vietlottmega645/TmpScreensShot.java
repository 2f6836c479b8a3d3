package com.tk.vietlottmega645;

import static com.tk.vietlottmega645.ResultsDownloadJobTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import app.data.HistoryLoader;
import app.lottery.DateTextViews;
import com.google.android.material.navigation.NavigationView;
import lottery.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TmpScreensShot {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void shotView(View v, int width, int height, boolean exactH, String name) throws Exception {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, exactH ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height, exactH ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(v.getMeasuredWidth(), Math.max(1, v.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        v.draw(new Canvas(bitmap));
        File file = new File("/tmp/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void shot(Activity a, String name) throws Exception {
        idle();
        int width = a.getResources().getDisplayMetrics().widthPixels;
        int height = a.getResources().getDisplayMetrics().heightPixels;
        shotView(a.getWindow().getDecorView(), width, height, true, name);
    }

    static void shot(Dialog d, String name) throws Exception {
        idle();
        int width = d.getContext().getResources().getDisplayMetrics().widthPixels;
        int height = d.getContext().getResources().getDisplayMetrics().heightPixels;
        shotView(d.getWindow().getDecorView(), width, height, false, name);
    }

    MainActivity start() {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
        StubServers.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    void nav(MainActivity a, int id) {
        ((NavigationView) a.findViewById(id == 0 ? R.id.nav_view : R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    @org.junit.Ignore @Test
    public void latestMegaX() throws Exception {
        MainActivity a = start();
        waitFor(() -> a.pagerAdapter.numbersPage.drawTitleView.getText().length() > 0);
        a.drawerLayout.closeDrawer(android.view.Gravity.START, false);
        shot(a, "01_latest_mega");
        a.drawerLayout.openDrawer(android.view.Gravity.START);
        shot(a, "01b_drawer");
    }

    @org.junit.Ignore @Test
    public void latestKenoX() throws Exception {
        MainActivity a = start();
        nav(a, R.id.nav_keno);
        waitFor(() -> a.pagerAdapter.numbersPage.drawTitleView.getText().length() > 0);
        for (int i = 0; i < 20; i++) { Thread.sleep(100); idle(); }
        a.drawerLayout.closeDrawer(android.view.Gravity.START, false);
        shot(a, "02_latest_keno");
        a.mainPager.setCurrentItem(1);
        new HistoryLoader(1);
        a.pagerAdapter.historyPage.loadHistory(false);
        shot(a, "02b_keno_list");
        a.mainPager.setCurrentItem(2);
        ResultsDownloadJobTest.pull(a.pagerAdapter.statisticsPage.rootView.findViewById(R.id.swipe_refresh_static_layout));
        shot(a, "02c_keno_stats");
        a.pagerAdapter.statisticsPage.adapter.getView(0, null, a.pagerAdapter.statisticsPage.statisticList).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        KenoActivity keno = Robolectric.buildActivity(KenoActivity.class, intent).setup().get();
        shot(keno, "09_keno_day");
    }

    @Test
    public void listDetailStatsSummary() throws Exception {
        MainActivity a = start();
        a.drawerLayout.closeDrawer(android.view.Gravity.START, false);
        new HistoryLoader(1);
        a.pagerAdapter.historyPage.loadHistory(false);
        a.mainPager.setCurrentItem(1);
        shot(a, "03_results_list");
        ListView list = a.pagerAdapter.historyPage.root.findViewById(R.id.history_list);
        list.getAdapter().getView(0, null, list).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        DrawDetailActivity detail = Robolectric.buildActivity(DrawDetailActivity.class, intent).setup().get();
        shot(detail, "04_draw_detail");
        a.mainPager.setCurrentItem(2);
        ResultsDownloadJobTest.pull(a.pagerAdapter.statisticsPage.rootView.findViewById(R.id.swipe_refresh_static_layout));
        shot(a, "05_statistics");
        a.pagerAdapter.statisticsPage.adapter.getView(0, null, a.pagerAdapter.statisticsPage.statisticList).performClick();
        intent = shadowOf(a).getNextStartedActivity();
        NumberSummaryActivity summary = Robolectric.buildActivity(NumberSummaryActivity.class, intent).setup().get();
        shot(summary, "10_number_summary");
        a.mainPager.setCurrentItem(3);
        a.pagerAdapter.infoPage.root.findViewById(R.id.Report).performClick();
        shot(a, "06_frequent_sets");
        a.pagerAdapter.infoPage.statisticView.expandGroup(0);
        shot(a, "06b_frequent_sets_open");
        a.mainPager.setCurrentItem(6);
        shot(a, "15_help");
    }

    @org.junit.Ignore @Test
    public void ticketsAndCompareX() throws Exception {
        MainActivity a = start();
        a.drawerLayout.closeDrawer(android.view.Gravity.START, false);
        new HistoryLoader(1);
        a.mainPager.setCurrentItem(4);
        a.pagerAdapter.ticketPage.addTicketButton.performLongClick();
        DateTextViews dialog = AppUtils.databaseHelper;
        shot(dialog, "13_ticket_dialog_empty");
        for (int n : new int[]{3, 10, 15, 18, 28, 40}) dialog.ballViews[n - 1].performClick();
        dialog.drawDateView.setText("11/12/2026");
        shot(dialog, "13b_ticket_dialog");
        dialog.findViewById(R.id.ticketSave).performClick();
        idle();
        shot(a, "07_tickets");
        View row = a.pagerAdapter.ticketPage.adapter.getChildView(0, 0, true, null, a.pagerAdapter.ticketPage.ticketList);
        row.findViewById(R.id.EditButton).performClick();
        shot(dialog, "13c_ticket_dialog_edit");
        dialog.dismiss();
        row.findViewById(R.id.CompareButton).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        ResultCompareActivity compare = Robolectric.buildActivity(ResultCompareActivity.class, intent).setup().get();
        shot(compare, "11_compare");
    }

    @org.junit.Ignore @Test
    public void randomX() throws Exception {
        MainActivity a = start();
        a.drawerLayout.closeDrawer(android.view.Gravity.START, false);
        a.mainPager.setCurrentItem(5);
        idle();
        a.pagerAdapter.randomPage.ticketCountSpinner.setSelection(3);
        a.pagerAdapter.randomPage.addButton.performClick();
        shot(a, "08_random");
    }

    @org.junit.Ignore @Test
    public void mapX() throws Exception {
        MainActivity a = start();
        nav(a, R.id.nav_map);
        Intent intent = shadowOf(a).getNextStartedActivity();
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        shot(map, "12_map");
    }

    @Test
    public void powerAndMax3d() throws Exception {
        MainActivity a = start();
        nav(a, R.id.nav_power655);
        waitFor(() -> a.pagerAdapter.numbersPage.drawTitleView.getText().length() > 0);
        for (int i = 0; i < 20; i++) { Thread.sleep(100); idle(); }
        a.drawerLayout.closeDrawer(android.view.Gravity.START, false);
        shot(a, "14_latest_power");
        a.mainPager.setCurrentItem(4);
        a.pagerAdapter.ticketPage.addTicketButton.performLongClick();
        shot(AppUtils.databaseHelper, "14b_power_dialog");
        AppUtils.databaseHelper.dismiss();
        nav(a, R.id.nav_max3d);
        waitFor(() -> a.pagerAdapter.numbersPage.drawTitleView.getText().toString().contains("3D"));
        for (int i = 0; i < 20; i++) { Thread.sleep(100); idle(); }
        a.drawerLayout.closeDrawer(android.view.Gravity.START, false);
        shot(a, "16_latest_max3d");
        new HistoryLoader(1);
        a.pagerAdapter.historyPage.loadHistory(false);
        a.mainPager.setCurrentItem(1);
        shot(a, "16b_max3d_list");
    }
}
