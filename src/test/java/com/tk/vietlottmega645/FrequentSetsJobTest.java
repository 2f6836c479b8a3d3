/*
 * Robolectric tests of the number-sets page, the StatisticPanel at pagerAdapter.numberSetsPage.
 * Draws are written to results_info, Report mines sets of numbers with their support, and the
 * search and a row click act on the mined groups. startPanel builds MainActivity and runs the main
 * looper. shown flattens the expandable list into one string, so each assertion compares what the
 * list really renders. One test deletes the newest 100 draws, reports, downloads them back and
 * reports again; two others drive the subscription button with and without a Play Store billing
 * service, and tearDown clears the static paid flag.
 */
package com.tk.vietlottmega645;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.lottery.NumberStat;
import app.lottery.StatisticGroup;
import app.lottery.StatisticPanel;

import com.android.billingclient.api.ProxyBillingActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lottery.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import s2.BillingClientImpl;

/** Frequent number sets ("Bộ số"), their search, and the subscription flow. */
// native graphics: MainActivity decodes the downloaded header picture
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FrequentSetsJobTest {

    @Before
    public void setUp() {
        StubServers.start();
    }

    @After
    public void tearDown() {
        // testStorePaid is static, so without this reset the paid answer set by one test would
        // still hold in the tests that run after it.
        BillingClientImpl.testStorePaid = false;
    }

    private static void idle() {
        // idleFor rather than idle, so tasks posted with a delay of up to one second also run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static StatisticPanel startPanel() {
        // setup() takes the activity through create, start and resume, so the pager and its pages
        // exist before the panel is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity.pagerAdapter.numberSetsPage;
    }

    // "Bộ 03 số 002: 01 02 04=5, ..." per group, as the list shows it
    private static String shown(StatisticPanel panel) {
        // Builds each group header and takes each child straight from the adapter, so the text
        // does not depend on which groups are expanded on screen; header texts are joined by a
        // space and closed by ':', children follow as numbers=count, and groups are split by " |
        // ".
        ExpandableListAdapter adapter = panel.statisticView.getExpandableListAdapter();
        StringBuilder text = new StringBuilder();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            View header = adapter.getGroupView(g, true, null, panel.statisticView);
            text.append(g > 0 ? " | " : "").append(((TextView) header.findViewById(R.id.TicketDrawDate)).getText())
                    .append(' ').append(((TextView) header.findViewById(R.id.WinNumberTextView)).getText()).append(':');
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                // Each child is a NumberStat whose numbers is space-separated two-digit text and
                // whose count is the support.
                NumberStat stat = (NumberStat) adapter.getChild(g, c);
                text.append(c > 0 ? ", " : " ").append(stat.numbers).append('=').append(stat.count);
            }
        }
        return text.toString();
    }

    @Test
    public void reportMinesStoredDrawsAndSearchFiltersTheSets() {
        StatisticPanel panel = startPanel();
        // 105 draws: {1,2,3,4} five times, {1,2,3} twice more, {30,31,32} three times, and 95
        // copies of {40..45}, whose subsets all have support 95
        List<int[]> draws = new ArrayList<>();
        // Five draws share 1 2 3 4 and add a different pair each time (11 12, 13 14, ... 19 20),
        // so no other set of three in them reaches support 3.
        for (int i = 0; i < 5; i++) draws.add(new int[]{1, 2, 3, 4, 11 + 2 * i, 12 + 2 * i});
        draws.add(new int[]{1, 2, 3, 21, 22, 23});
        draws.add(new int[]{1, 2, 3, 24, 25, 26});
        // 30 31 32 appears in these three draws only, giving support exactly 3, the default
        // minimum.
        draws.add(new int[]{27, 28, 29, 30, 31, 32});
        draws.add(new int[]{30, 31, 32, 33, 34, 35});
        draws.add(new int[]{30, 31, 32, 36, 37, 38});
        for (int i = 0; i < 95; i++) draws.add(new int[]{40, 41, 42, 43, 44, 45});
        // Rows go straight into results_info through the app's open helper, so the Report reads
        // them without any download.
        SQLiteDatabase db = AppUtils.openHelper.getWritableDatabase();
        for (int i = 0; i < draws.size(); i++) {
            StringBuilder numbers = new StringBuilder();
            // Stored form is two-digit numbers joined by '-', e.g. {1,2,3,4,11,12} becomes
            // "01-02-03-04-11-12".
            for (int n : draws.get(i)) numbers.append(numbers.length() > 0 ? "-" : "").append(String.format(Locale.US, "%02d", n));
            // Draw dates start at one fixed millisecond value and step one day (86,400,000 ms) per
            // draw, so each row has its own date.
            db.execSQL("INSERT INTO results_info (draw_date, winning_number) VALUES (?, ?)",
                    new Object[]{1600000000000L + i * 86400000L, numbers.toString()});
        }

        // defaults: support at least 3, sets of 3 to 4 numbers
        panel.root.findViewById(R.id.Report).performClick();
        // 3-number sets at support 3 or more: 01 02 03 (7), the three other triples of 1 2 3 4 (5
        // each), 30 31 32 (3) and the C(6,3)=20 triples of 40..45, so 5+20=25; the 4-number group
        // is 01 02 03 04 plus C(6,4)=15, so 16.
        assertEquals(25, panel.groups.get(0).items.size());
        // The 40..45 sets have the highest support, 95, so one of them heads group 0: the list is
        // ordered by count first.
        assertEquals("40 41 42=95", panel.groups.get(0).items.get(0).numbers + "=" + panel.groups.get(0).items.get(0).count);
        assertEquals(16, panel.groups.get(1).items.size());

        // at most 10 draws leaves the hand-counted sets, most frequent first
        panel.maxSupportInput.setText("10");
        panel.root.findViewById(R.id.Report).performClick();
        // With at most 10 the 95-draw sets drop out; 01 02 03 at 7 precedes the three 5s, and the
        // headers count five 3-number sets and one 4-number set.
        assertEquals("Bộ 03 số 005: 01 02 03=7, 01 02 04=5, 01 03 04=5, 02 03 04=5, 30 31 32=3"
                + " | Bộ 04 số 001: 01 02 03 04=5", shown(panel));

        // Search keeps the last Report's sets that hold every typed number: "2-4" keeps 01 02 04,
        // 02 03 04 and 01 02 03 04, while 01 02 03 and 01 03 04 each lack one; the unpadded 2
        // still matches 02.
        panel.searchInput.setText("2-4");
        panel.root.findViewById(R.id.SearchButton).performClick();
        assertEquals("Bộ 03 số 002: 01 02 04=5, 02 03 04=5 | Bộ 04 số 001: 01 02 03 04=5", shown(panel));
        panel.searchInput.setText("30");
        // The keyboard's search action runs the same filter as the button; only 30 31 32 holds 30,
        // and the empty 4-number group stays listed with count 000.
        panel.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Bộ 03 số 001: 30 31 32=3 | Bộ 04 số 000:", shown(panel));

        // a row opens the summary of its set
        View row = panel.statisticView.getExpandableListAdapter().getChildView(0, 0, false, null, panel.statisticView);
        // After the last search child 0 of group 0 is 30 31 32; its click starts
        // NumberSummaryActivity with that text in the "Number" extra.
        row.performClick();
        Intent summary = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NumberSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("30 31 32", summary.getStringExtra("Number"));
    }

    // the support of a set in the last Report, 0 where it is not listed
    private static int supportOf(StatisticPanel panel, String numbers) {
        // Walks every group, so sets of any size are found; the first match wins.
        for (StatisticGroup group : panel.groups) {
            for (NumberStat stat : group.items) if (stat.numbers.equals(numbers)) return stat.count;
        }
        return 0;
    }

    @Test
    public void reportAfterADownloadMinesTheNewDrawsToo() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        StatisticPanel panel = activity.pagerAdapter.numberSetsPage;
        SwipeRefreshLayout list = activity.pagerAdapter.historyPage.refreshLayout;
        // pull calls the refresh listener as the end of a swipe would, and waitFor runs the looper
        // until the download clears the refreshing state.
        ResultsDownloadJobTest.pull(list);
        ResultsDownloadJobTest.waitFor(() -> !list.isRefreshing());
        // the newest 100 draws are taken out before the first Report, then downloaded again
        List<String[]> mega = StubServers.draws("M");
        // Deletes the draw 100th from the end and every later one by comparing draw_date with its
        // parsed date, so the first Report sees only the older draws.
        AppUtils.executeSql("DELETE FROM results_info WHERE draw_date>="
                + AppUtils.parseDate(StubServers.date(mega.get(mega.size() - 100)[1]), false));
        panel.root.findViewById(R.id.Report).performClick();
        // a set that the draws taken out hold too
        String numbers = null;
        // site counts, for each candidate set, the site draws holding all its numbers; it keeps
        // the chosen set's value when the loop breaks.
        int site = 0;
        for (NumberStat stat : panel.groups.get(0).items) {
            site = 0;
            for (String[] draw : mega) {
                // Pads each two-digit pair with spaces, e.g. "010203" becomes " 01  02  03 ", so
                // contains(" 02 ") matches a whole number, never half of another.
                String drawn = draw[2].replaceAll("(..)", " $1 ");
                boolean all = true;
                for (String number : stat.numbers.split(" ")) all &= drawn.contains(" " + number + " ");
                if (all) site++;
            }
            // A site count above the stored support means the deleted draws hold the set too, so
            // its support must grow after the second download.
            if (site > stat.count) {
                numbers = stat.numbers;
                break;
            }
        }
        ResultsDownloadJobTest.pull(list);
        ResultsDownloadJobTest.waitFor(() -> !list.isRefreshing());
        // This second Report must mine the table again with the re-downloaded draws rather than
        // reuse the first result.
        panel.root.findViewById(R.id.Report).performClick();
        // supportOf gives 0 for a set no longer listed, so a Report that lost the set fails here
        // too.
        assertEquals(site, supportOf(panel, numbers));
    }

    @Test
    public void registerWithoutPlayStoreEndsUnpaid() {
        StatisticPanel panel = startPanel();
        panel.registerButton.performClick();
        idle();
        // No billing service resolves on a plain Robolectric device, so the client never gets
        // ready, no product details are loaded and the click starts no purchase screen.
        assertFalse(panel.billingClient.isReady());
        assertNull(panel.skuDetailsList);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void paidPurchaseStillFailsTheLicenceCheck() throws Exception {
        // a Play Store billing service on the device, and a store that answers paid
        ResolveInfo playStore = new ResolveInfo();
        // A ResolveInfo for the billing BIND intent in the com.android.vending package gives the
        // billing library a service to bind to.
        playStore.serviceInfo = new ServiceInfo();
        playStore.serviceInfo.packageName = "com.android.vending";
        playStore.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), playStore);
        BillingClientImpl.testStorePaid = true;

        StatisticPanel panel = startPanel();
        // Four product details are already loaded by the end of startup, before any click.
        assertEquals(4, panel.skuDetailsList.size());
        panel.registerButton.performClick();
        Intent purchaseScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The click launches the billing library's ProxyBillingActivity.
        assertEquals(ProxyBillingActivity.class.getName(), purchaseScreen.getComponent().getClassName());
        idle();
        // The licence check runs on a thread named "LicenceCheck"; joining each such thread for up
        // to 10 s lets it end before the next idle delivers its result.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("LicenceCheck")) thread.join(10000);
        }
        idle();
        // The register button stays visible, so the panel is still unpaid after the failed check.
        assertEquals(View.VISIBLE, panel.registerButton.getVisibility());
    }
}
