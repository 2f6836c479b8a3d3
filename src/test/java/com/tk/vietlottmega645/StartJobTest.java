/*
 * Robolectric tests of the main screen. Each test builds MainActivity against the servers started
 * by StubServers.start, which also puts the app back on game 0. It then drives the app through the
 * drawer, the pager's pages and the menus, and checks tab titles, AppUtils' static state, database
 * rows, dialogs and toasts. idle() and settle() move the main looper's clock forward so that
 * posted work and the drawer's slide finish before anything is asserted. Any drawer change is
 * followed by settle(), because the slide only moves when computeScroll is called.
 */
package com.tk.vietlottmega645;

import static com.tk.vietlottmega645.ResultsDownloadJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;

import app.lottery.LatestResultHolder;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import lottery.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main screen, game switch (drawer), settings, header picture, help and back key. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobTest {

    @Before
    public void setUp() {
        StubServers.start();
    }

    private static void idle() {
        // Unlike idle(), idleFor moves the looper's clock a second ahead, so tasks delayed up to a
        // second also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // Runs the drawer's slide as the frames drawn on a device would.
    private static void settle(MainActivity activity) {
        // 50 steps of 20 ms give the slide one second of simulated time.
        for (int i = 0; i < 50; i++) {
            activity.drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void pickDrawerItem(MainActivity activity, int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Runs the menu item as a tap would, through the navigation view's listener.
        nav.getMenu().performIdentifierAction(id, 0);
        settle(activity);
    }

    @Test
    public void startOpensDrawerTabsPagesAndDownloadsTheHeaderPicture() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // On start the drawer is expected open.
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        // Game 0 has seven tabs; tabs 0 and 5 stand for the first and a later one.
        assertEquals(7, activity.tabLayout.getTabCount());
        assertEquals("6/45", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Số ngẫu nhiên", activity.tabLayout.getTabAt(5).getText().toString());
        // The header picture comes from the picture host once, then from the files folder.
        waitFor(() -> activity.headerImage.getDrawable() != null);
        // The downloaded picture is kept as a non-empty mega645.png.
        assertTrue(activity.imageFile.getName().equals("mega645.png") && activity.imageFile.length() > 0);
        // No wait follows setup here, so the second activity must set its header picture during
        // setup.
        assertNotNull(Robolectric.buildActivity(MainActivity.class).setup().get().headerImage.getDrawable());
    }

    @Test
    public void gameSwitchSetsPagesAndFirstTabTitleAndClosesTheDrawer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // offline, a game whose result was never saved shows nothing of the last game's
        LatestResultHolder latest = activity.pagerAdapter.latestResultPage;
        // Waits for the game-0 result to show before going offline, so there is a previous game's
        // text that could stay on the page.
        waitFor(() -> latest.drawTitleView.getText().length() > 0);
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pickDrawerItem(activity, R.id.nav_keno);
        // The six texts joined equal "" only when every one of them is empty.
        assertEquals("", "" + latest.gameTitleView.getText() + latest.drawTitleView.getText() + latest.drawValueView.getText()
                + latest.column1View.getText() + latest.nextDrawLabelView.getText() + latest.secondView.getText());
        // Keno is game 4 and has four tabs.
        assertEquals(4, AppUtils.gameType);
        assertEquals(4, activity.tabLayout.getTabCount());
        assertEquals("Keno", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Trợ giúp", activity.tabLayout.getTabAt(3).getText().toString());
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        // Switching again checks that the tab count goes back up to seven.
        pickDrawerItem(activity, R.id.nav_power655);
        assertEquals(7, activity.tabLayout.getTabCount());
        assertEquals("6/55", activity.tabLayout.getTabAt(0).getText().toString());
    }

    @Test
    public void deleteAndReloadReplacesTheGamesResultsWithTheSites() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        AppUtils.openHelper.getWritableDatabase().execSQL(
                "INSERT INTO results_info (draw_date, winning_number) VALUES (?, ?)", new Object[]{1L, "01-02-03-04-05-06"});
        pickDrawerItem(activity, R.id.nav_reload);
        // Confirms the delete-and-reload question.
        activity.alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Counts the lines of draws.txt that start with "M ".
        int siteDraws = StubServers.draws("M").size();
        waitFor(() -> activity.pagerAdapter.historyPage.historyAdapter.getCount() == siteDraws);
        // The row inserted above must be gone after the reload.
        assertEquals(0, ResultsDownloadJobTest.count("Select count(*) from results_info where draw_date=1"));
    }

    @Test
    public void sizeAndColourAreKeptAcrossARestart() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LatestResultHolder latest = activity.pagerAdapter.latestResultPage;
        waitFor(() -> latest.drawTitleView.getText().length() > 0);
        // Kept so the expected colour mode can be stated as the opposite of this value.
        boolean colour = AppUtils.colorMode;
        Menu menu = activity.sizeMenu.getMenu();
        ((MenuBuilder) menu).performItemAction(menu.getItem(0), 0);
        ((MenuBuilder) menu).performItemAction(menu.getItem(3), 0);
        assertEquals(2, AppUtils.rowSize);
        // the latest result's balls are coloured, or not, at once
        assertEquals(!colour, ((RoundedBackgroundsTextView) latest.resultLayout.findViewById(R.id.No001)).circleColors != null);
        controller.pause().stop().destroy();
        // Puts both statics back to their values from before the change, so the new activity can
        // only get the changed ones from what was saved.
        AppUtils.rowSize = 0;
        AppUtils.colorMode = colour;

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, AppUtils.rowSize);
        assertEquals(!colour, AppUtils.colorMode);
        // Item 0 is shown as checked again after the restart.
        assertTrue(activity.sizeMenu.getMenu().getItem(0).isChecked());
    }

    @Test
    public void helpButtonOpensTheGroupLink() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.pagerAdapter.helpPage.attributes).findViewById(R.id.openButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the scheme is checked, not the address.
        assertTrue(intent.getDataString().startsWith("https://"));
    }

    @Test
    public void backClosesTheDrawerThenFinishesOnATimelySecondPress() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The drawer is open after start, so this press only closes it.
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        // As written: the first two presses only count, then a slow press asks for a second one.
        activity.onBackPressed();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Thread.sleep passes real time only; the looper's clock is not moved by it.
        Thread.sleep(400);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // Runs posted work before the toast text and the finishing state are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bấm hai lần liên tục để thoát", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
