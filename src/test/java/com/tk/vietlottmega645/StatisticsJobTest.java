/*
 * Robolectric tests of the statistics page, the number summary screen and the Keno day screen.
 * setUp builds MainActivity and inserts four Mega draws at fixed distances from the last Tuesday
 * 17:00 UTC before today, so the counts over all draws, 90 days, 30 days and one weekday are known
 * in advance. Helpers refresh the page by pulling, build rows straight from the adapter and pick
 * items from the time-slot menu. The last part of two tests empties a table, builds
 * HistoryLoader(1) and compares the screen with counts taken from StubServers.draws.
 */
package com.tk.vietlottmega645;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import app.data.HistoryLoader;
import app.lottery.DrawRecord;
import app.lottery.NumberHits;
import app.lottery.StatisticsView;

import com.google.android.material.navigation.NavigationView;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.List;

import lottery.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Statistics, number summary and the Keno day view, on draws stored by the test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatisticsJobTest {
    /**
     * 24 × 3600 × 1000 milliseconds.
     */
    private static final long DAY = 86400000L;
    private MainActivity activity;
    private StatisticsView stats;
    /**
     * Epoch milliseconds of the newest inserted draw, which the summary's first row is checked
     * against.
     */
    private long tuesday;

    @Before
    public void setUp() {
        StubServers.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted during startup before the test's own rows are inserted.
        shadowOf(Looper.getMainLooper()).idle();
        stats = activity.pagerAdapter.statisticsPage;
        // Mega draws at midnight in Vietnam (17:00 UTC): the last Tuesday (UTC) before today,
        // the Thursday before it, one 20 and one 60 weeks earlier.
        ZonedDateTime day = Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneOffset.UTC)
                .withHour(17).withMinute(0).withSecond(0).withNano(0).minusDays(1);
        while (day.getDayOfWeek() != DayOfWeek.TUESDAY) day = day.minusDays(1);
        // minusDays(1) comes before the search, so on a Tuesday the match is the week before, and
        // the newest draw is always before today.
        tuesday = day.toInstant().toEpochMilli();
        // 01 is in the first three draws and 02 in the first and third; 140 and 420 days are whole
        // weeks, so draws one, three and four fall on the same weekday.
        insert("results_info", tuesday, "01-02-03-04-05-06");
        insert("results_info", tuesday - 5 * DAY, "01-07-08-09-10-11");
        insert("results_info", tuesday - 140 * DAY, "01-02-12-13-14-15");
        insert("results_info", tuesday - 420 * DAY, "16-17-18-19-20-21");
    }

    private static void insert(String table, long drawDate, String numbers) {
        // Only the table name is joined into the SQL; date and numbers are bound as arguments.
        AppUtils.openHelper.getWritableDatabase().execSQL(
                "INSERT INTO " + table + " (draw_date, winning_number) VALUES (?, ?)", new Object[] {drawDate, numbers});
    }

    private void pullToRefresh() throws Exception {
        ResultsDownloadJobTest.pull(stats.rootView.findViewById(R.id.swipe_refresh_static_layout));
    }

    private View row(int position) {
        // A null convertView makes the adapter build a new row view for that position.
        return stats.adapter.getView(position, null, stats.statisticList);
    }

    private String timesOf(int number) {
        // Row number - 1 holds that number only while the list is in its starting order from 01 to
        // 45.
        return ((TextView) row(number - 1).findViewById(R.id.Times)).getText().toString();
    }

    private void pickTimeSlot(int index) {
        Menu menu = stats.timeSlotPopup.getMenu();
        ((MenuBuilder) menu).performItemAction(menu.getItem(index), 0);
    }

    @Test
    public void pullToRefreshCountsEachNumberAndItsShare() throws Exception {
        pullToRefresh();
        assertEquals(45, stats.items.size());
        // 01 is in 3 of 4 draws: 3 / 4 = 75.0%.
        assertEquals("3 lần\n75.0%", timesOf(1));
        assertEquals("2 lần\n50.0%", timesOf(2));
        // A number in no draw shows dashes in place of a count.
        assertEquals("---", timesOf(45));
    }

    @Test
    public void periodAndWeekdayFiltersRecount() throws Exception {
        pullToRefresh();
        pickTimeSlot(6); // 30 days
        // Only the two newest draws fall within 30 days, and 01 is in both: 2 / 2 = 100.0%.
        assertEquals("2 lần\n100.0%", timesOf(1));
        pickTimeSlot(10); // first draw day of the week, with the 30 days kept
        // Only the Tuesday draw passes both filters; 07, drawn only on the Thursday, drops out.
        assertEquals("1 lần\n100.0%", timesOf(1));
        assertEquals("---", timesOf(7));
        pickTimeSlot(1); // all draws, first draw day kept
        // The three draws on the same weekday hold 01 twice (2 / 3 = 66.7%) and 16 once (1 / 3 =
        // 33.3%).
        assertEquals("2 lần\n66.7%", timesOf(1));
        assertEquals("1 lần\n33.3%", timesOf(16));
        // downloaded draws, stored at their day's start: "Thứ tư" counts the Wednesday draws
        AppUtils.executeSql("DELETE FROM results_info");
        // The test expects this load to fill the emptied table again with the site's Mega draws.
        new HistoryLoader(1);
        pickTimeSlot(10);
        int wednesdays = 0;
        for (String[] draw : StubServers.draws("M")) {
            // draw[1] is the second space-separated field of the line, read as yyyyMMdd.
            if (LocalDate.parse(draw[1], DateTimeFormatter.BASIC_ISO_DATE).getDayOfWeek() == DayOfWeek.WEDNESDAY) wednesdays++;
        }
        assertEquals(wednesdays, stats.adapter.totalDraws);
    }

    @Test
    public void timesHeaderSortsDescendingThenAscending() throws Exception {
        pullToRefresh();
        // First click: highest count first, so 01 (3) comes before 02 (2).
        stats.timesHeader.performClick();
        assertEquals("01", ((NumberHits) stats.items.get(0)).number);
        assertEquals("02", ((NumberHits) stats.items.get(1)).number);
        stats.timesHeader.performClick();
        // Second click turns the order around: a never-drawn number leads and 01 is last, at index
        // 44.
        assertEquals(0, ((NumberHits) stats.items.get(0)).hits);
        assertEquals("01", ((NumberHits) stats.items.get(44)).number);
    }

    @Test
    public void rowOpensTheNumberSummary() throws Exception {
        pullToRefresh();
        // Row 0 is number 01 while the list is in its starting order.
        row(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("01", intent.getStringExtra("Number"));
        NumberSummaryActivity summary = Robolectric.buildActivity(NumberSummaryActivity.class, intent).setup().get();
        ListView list = summary.findViewById(R.id.NumberDetailListView);
        // One row for each of the three draws holding 01, the newest first.
        assertEquals(3, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(AppUtils.formatDate(false, tuesday), ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        String counts = ((TextView) summary.findViewById(R.id.frequency_text)).getText().toString();
        // The 140-day draw falls outside both 90 and 30 days, which leaves 2 of the 3.
        assertTrue(counts, counts.contains("Tất cả: 3 lần") && counts.contains("90 ngày: 2 lần") && counts.contains("30 ngày: 2 lần"));
    }

    private static String keno(String number) {
        StringBuilder numbers = new StringBuilder(number);
        // The given number plus 61 to 79 makes 20 numbers; 61 to 79 appear in every such draw.
        for (int n = 61; n <= 79; n++) numbers.append('-').append(n);
        return numbers.toString();
    }

    private static int drawsOf(KenoActivity keno, String label) {
        for (DrawRecord record : keno.adapter.items) {
            // Count of the draws listed for that number; -1 means no row has the label at all.
            if (record.label.equals(label)) return record.timestamps.length;
        }
        return -1;
    }

    @Test
    public void kenoDayViewChangesDayAndSorts() throws Exception {
        // Formatting as a date and parsing back gives the start of today as the app reckons days.
        long today = AppUtils.parseDate(AppUtils.formatDate(false, System.currentTimeMillis()), false);
        // Two draws today at 08:00 and 09:00 holding 05, and one yesterday at 10:00 holding 07.
        insert("keno_results_info", today + 8 * 3600000L, keno("05"));
        insert("keno_results_info", today + 9 * 3600000L, keno("05"));
        insert("keno_results_info", today - DAY + 10 * 3600000L, keno("07"));
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_keno, 0);
        // Refreshes the Keno statistics, whose first row opens the day screen.
        pullToRefresh();
        row(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(KenoActivity.class.getName(), intent.getComponent().getClassName());
        KenoActivity keno = Robolectric.buildActivity(KenoActivity.class, intent).setup().get();
        assertEquals(2, drawsOf(keno, "05"));
        // 07 has a row but no draws today, which is why 0 and not -1 is expected.
        assertEquals(0, drawsOf(keno, "07"));

        keno.findViewById(R.id.prevButton).performClick();
        assertEquals(AppUtils.formatDate(false, today - DAY), keno.dateTextView.getText().toString());
        assertEquals(0, drawsOf(keno, "05"));
        assertEquals(1, drawsOf(keno, "07"));
        keno.popupMenu.getMenu().performIdentifierAction(R.id.DrawTimes, 0);
        keno.popupMenu.getMenu().performIdentifierAction(R.id.DescOrder, 0);
        // Sorted by draw count, highest first: yesterday 07 has 1 draw and 05 has none.
        assertEquals("07", keno.adapter.items.get(0).label);

        // The date picker starts on the day shown and loads the day picked.
        keno.dateTextView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar shown = Calendar.getInstance();
        shown.setTimeInMillis(today - DAY);
        assertEquals(shown.get(Calendar.DAY_OF_MONTH), picker.getDatePicker().getDayOfMonth());
        shown.setTimeInMillis(today);
        // Calendar months start at 0, as DatePickerDialog's months do.
        picker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, drawsOf(keno, "05"));

        // the site's draws of a day: a number of the day's first draw counts every draw holding it
        AppUtils.executeSql("DELETE FROM keno_results_info");
        new HistoryLoader(1);
        List<String[]> draws = StubServers.draws("K");
        // draw[2] starts with the yyyyMMdd day and draw[3] with the first two-digit number of that
        // draw.
        String day = draws.get(0)[2].substring(0, 8), number = draws.get(0)[3].substring(0, 2);
        int expected = 0;
        for (String[] draw : draws) {
            // Each digit pair is padded with spaces, e.g. "1050" becomes " 10  50 ", so " 05 "
            // matches whole numbers only and not digits across two of them.
            if (draw[2].startsWith(day) && draw[3].replaceAll("(..)", " $1 ").contains(" " + number + " ")) expected++;
        }
        keno.dateTextView.performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is turned to Calendar's 0-based month.
        picker.updateDate(Integer.parseInt(day.substring(0, 4)), Integer.parseInt(day.substring(4, 6)) - 1, Integer.parseInt(day.substring(6)));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, drawsOf(keno, number));
    }
}
