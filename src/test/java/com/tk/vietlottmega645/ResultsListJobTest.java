/*
 * Robolectric tests of the results list on the history page and of DrawDetailActivity. Each test
 * fills results_info with HistoryLoader(1) or writes a row itself, then reads what the list or the
 * detail screen shows. Expected values come from StubServers.draws("M"), oldest first. The first
 * test opens the newest draw from the list, steps back with the previous button and forward with a
 * swipe; the second searches by two numbers; the third opens a draw stored without prize data and
 * checks the screen fills it from the site.
 */
package com.tk.vietlottmega645;

import static com.tk.vietlottmega645.ResultsDownloadJobTest.count;
import static com.tk.vietlottmega645.ResultsDownloadJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.data.HistoryLoader;
import app.lottery.HistoryPanel;
import lottery.AppUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The results list (search, open a draw) and the draw detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultsListJobTest {
    /**
     * Site draws oldest first: index 1 the date, 2 the concatenated numbers, 3 the jackpot, 4 to 7
     * the winner counts the last test compares.
     */
    List<String[]> mega;
    MainActivity activity;
    HistoryPanel history;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        mega = StubServers.draws("M");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        history = activity.pagerAdapter.historyPage;
    }

    private String rowLabel(int position) {
        ListView list = history.root.findViewById(R.id.history_list);
        ListAdapter adapter = list.getAdapter();
        // The row is built with no convertView, so it does not depend on what the list has laid
        // out.
        View row = adapter.getView(position, null, list);
        return ((TextView) row.findViewById(R.id.DrawNumber)).getText().toString();
    }

    private static String title(DrawDetailActivity detail) {
        return detail.drawTitleTextView.getText().toString();
    }

    @Test
    public void listAfterADownloadOpensTheDrawDetailAndStepsToThePreviousDraw() {
        // The constructor downloads at once; loadHistory(false) then fills the list from the
        // table.
        new HistoryLoader(1);
        history.loadHistory(false);
        String newest = StubServers.date(mega.get(mega.size() - 1)[1]);
        // Row 0 is the newest draw, numbered by its position among the site draws: with 123 draws
        // it reads "Kỳ #000123", a line break, then the day label and date.
        assertEquals(String.format("Kỳ #%06d\nCn, %s", mega.size(), newest), rowLabel(0));
        ListView list = history.root.findViewById(R.id.history_list);
        list.getAdapter().getView(0, null, list).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The row's intent carries "date:draw number" in the "Date" extra that DrawDetailActivity
        // reads.
        assertEquals(newest + ":" + mega.size(), intent.getStringExtra("Date"));
        DrawDetailActivity detail = Robolectric.buildActivity(DrawDetailActivity.class, intent).setup().get();
        assertTrue(title(detail).contains(newest));
        String jackpot = String.format("%,d", Long.parseLong(mega.get(mega.size() - 1)[3])).replace(',', '.');
        assertTrue(detail.drawValueTextView.getText().toString().contains(jackpot));
        detail.findViewById(R.id.previous).performClick();
        assertTrue(title(detail).contains(StubServers.date(mega.get(mega.size() - 2)[1])));
        // After previous the title shows the earlier draw, numbered one less with five digits.
        assertTrue(title(detail).contains(String.format("#%05d", mega.size() - 1)));
        // a swipe to the left steps to the next draw again
        long t = SystemClock.uptimeMillis();
        // Down at x 400, a move to 250 and up at 50 on the same y within 40 ms make a 350 px
        // leftward swipe.
        detail.rootContainer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        detail.rootContainer.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 250, 300, 0));
        detail.rootContainer.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50, 300, 0));
        assertTrue(title(detail).contains(newest));
    }

    @Test
    public void searchBySeveralNumbersListsTheDrawsHoldingAllOfThem() {
        new HistoryLoader(1);
        history.loadHistory(false);
        String numbers = mega.get(mega.size() - 1)[2];
        // The first two numbers of the newest draw, so that draw is always among the matches.
        String first = numbers.substring(0, 2), second = numbers.substring(2, 4);
        int expected = 0;
        for (String[] draw : mega) {
            String drawn = draw[2].replaceAll("(..)", " $1 ");
            if (drawn.contains(" " + first + " ") && drawn.contains(" " + second + " ")) expected++;
        }
        // The first number is typed without its leading zero and the two are split by a space, so
        // the search must parse numbers rather than match text.
        history.searchView.setText(Integer.parseInt(first) + " " + second);
        history.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(expected, history.historyAdapter.getCount());
        // Row 0 is numbered by the count of matches, "Lần #" and expected in six digits.
        assertEquals(String.format("Lần #%06d", expected), rowLabel(0).split("\n")[0]);
        // a number too long for an int is no ball and matches no draw
        history.searchView.setText("123456789012");
        history.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The count drops to 0 rather than keeping the previous search's rows.
        assertEquals(0, history.historyAdapter.getCount());
    }

    @Test
    public void aDrawWithoutJackpotIsFilledFromTheResultSite() throws Exception {
        String[] draw = mega.get(mega.size() - 5);
        long day = AppUtils.parseDate(StubServers.date(draw[1]), false);
        // The row has the site's date but its own numbers and no jackpot or winner counts.
        AppUtils.executeSql("INSERT INTO results_info (draw_date, winning_number) VALUES (" + day + ", '01-02-03-04-05-06')");
        // The extra keeps the "date:draw number" form the list sends, here with draw number 1.
        Intent intent = new Intent(activity, DrawDetailActivity.class).putExtra("Date", StubServers.date(draw[1]) + ":1");
        DrawDetailActivity detail = Robolectric.buildActivity(DrawDetailActivity.class, intent).setup().get();
        // The detail screen refreshes from the site when it opens; waitFor runs until that ends.
        waitFor(() -> !detail.swipeRefreshLayout.isRefreshing());
        // The row must now hold the site's jackpot and each of the four winner counts for that
        // draw.
        assertEquals(1, count("SELECT COUNT(*) FROM results_info WHERE draw_date=" + day + " AND jackpot_prize=" + draw[3]
                + " AND jackpot_winners=" + draw[4] + " AND first_prize_winners=" + draw[5]
                + " AND second_prize_winners=" + draw[6] + " AND third_prize_winners=" + draw[7]));
        String jackpot = String.format("%,d", Long.parseLong(draw[3])).replace(',', '.');
        assertTrue(detail.drawValueTextView.getText().toString().contains(jackpot));
        // The result layout is shown once the prizes are filled.
        assertEquals(View.VISIBLE, detail.resultLayout.getVisibility());
    }
}
