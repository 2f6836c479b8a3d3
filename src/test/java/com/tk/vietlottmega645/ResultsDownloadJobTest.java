/*
 * Robolectric tests of the results download, plus helpers the other tests share. waitFor polls a
 * condition while running the main looper, pull fires a SwipeRefreshLayout's refresh listener, and
 * count reads one integer from a query. The tests check that a pull stores every draw the site
 * lists and the latest page shows the newest, that a draw already stored is not stored again, and
 * that a site that does not answer leaves the table unchanged.
 */
package com.tk.vietlottmega645;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.HistoryLoader;
import lottery.AppUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Download results into the database; the latest result page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultsDownloadJobTest {

    @Before
    public void setUp() {
        StubServers.start();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 600 rounds of a 50 ms real sleep, which lets background threads work, then 100 ms
        // of looper time so posted results run; after about 30 s of sleeping the final assertion
        // fails.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    // the pull-to-refresh gesture's end: the layout calls its listener
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // mListener is private, so it is read by reflection; onRefresh is what the layout calls
        // when a pull ends.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    static int count(String sql) {
        Cursor cursor = AppUtils.queryDatabase(sql);
        // The query must return at least one row; count takes column 0 of the first.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    @Test
    public void pullToRefreshStoresTheSiteDrawsAndTheLatestPageShowsTheNewest() throws Exception {
        List<String[]> mega = StubServers.draws("M");
        String[] newest = mega.get(mega.size() - 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwipeRefreshLayout list = activity.pagerAdapter.historyPage.refreshLayout;
        pull(list);
        waitFor(() -> !list.isRefreshing());
        // The table starts empty, so the list holds every site draw.
        assertEquals(mega.size(), activity.pagerAdapter.historyPage.historyAdapter.getCount());
        assertEquals("Đã cập nhật " + mega.size() + " kỳ quay mới.", ShadowToast.getTextOfLatestToast());
        long day = AppUtils.parseDate(StubServers.date(newest[1]), false);
        // winning_number is stored with '-' between pairs: "(..)(?!$)" adds one after each pair
        // but the last, e.g. "010203" becomes "01-02-03".
        assertEquals(1, count("SELECT COUNT(*) FROM results_info WHERE draw_date=" + day
                + " AND jackpot_prize=" + newest[3] + " AND winning_number='" + newest[2].replaceAll("(..)(?!$)", "$1-") + "'"));
        // the latest page (downloaded at the start) shows the newest draw and counts down
        app.lottery.LatestResultHolder latest = activity.pagerAdapter.latestResultPage;
        waitFor(() -> latest.drawTitleView.getText().toString().contains(StubServers.date(newest[1])));
        // The value is grouped with '.': 12345678 formats as "12,345,678" and becomes
        // "12.345.678".
        assertTrue(latest.drawValueView.getText().toString().contains(String.format("%,d", Long.parseLong(newest[3])).replace(',', '.')));
        assertTrue(latest.countdownTimer != null && latest.nextDrawLabelView.getText().length() > 0);
    }

    @Test
    public void aDrawAlreadyStoredIsNotStoredTwice() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AppUtils.gameType = 1;
        // One power draw is already stored on a date the site lists, with numbers of its own.
        AppUtils.executeSql("INSERT INTO power_results_info (draw_date, winning_number, special_number) VALUES ("
                + AppUtils.parseDate("12/12/2026", false) + ", '01-02-03-04-05-06', '07')");
        int power = StubServers.draws("P").size();
        // HistoryLoader(1) downloads in its constructor and leaves its message in result; the
        // first run stores every site draw but the one already there.
        assertEquals("Đã cập nhật " + (power - 1) + " kỳ quay mới.", new HistoryLoader(1).result);
        // A second run finds nothing new.
        assertEquals("Dữ liệu đã là mới nhất.", new HistoryLoader(1).result);
        assertEquals(power, count("SELECT COUNT(*) FROM power_results_info"));
        // The stored row keeps its own numbers; the site's draw for that date does not replace it.
        assertEquals(1, count("SELECT COUNT(*) FROM power_results_info WHERE winning_number='01-02-03-04-05-06'"));
    }

    @Test
    public void aSiteThatDoesNotAnswerLeavesTheTablesAsTheyWere() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AppUtils.executeSql("INSERT INTO results_info (draw_date, winning_number) VALUES (1, '01-02-03-04-05-06')");
        String url = HistoryLoader.LIST_URLS[0];
        // nothing listens on port 1
        HistoryLoader.LIST_URLS[0] = url.replace(".com/", ".com:1/");
        // try/finally puts the static URL back so later tests reach the site again.
        try {
            assertEquals("Không tải được kết quả, vui lòng thử lại sau.", new HistoryLoader(1).result);
        } finally {
            HistoryLoader.LIST_URLS[0] = url;
        }
        // The failed download leaves the one row inserted before it.
        assertEquals(1, count("SELECT COUNT(*) FROM results_info"));
    }
}
