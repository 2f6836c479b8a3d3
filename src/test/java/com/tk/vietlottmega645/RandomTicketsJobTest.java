/*
 * Robolectric tests of the random ticket page, the RandomPanel at pagerAdapter.randomPage. The add
 * button writes generated tickets to random_tickets or random_power_tickets and the list shows
 * them in groups. The delete button and its confirm dialog remove the checked rows, or with select
 * all every row matching the adapter's filter. column reads the first column of a query and is how
 * each test checks the tables; setUp builds a fresh MainActivity for every test.
 */
package com.tk.vietlottmega645;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.RandomPanel;

import com.google.android.material.navigation.NavigationView;

import java.util.Arrays;

import lottery.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Random tickets are generated, listed, selected and deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RandomTicketsJobTest {
    private MainActivity activity;
    private RandomPanel page;

    @Before
    public void setUp() {
        StubServers.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        page = activity.pagerAdapter.randomPage;
    }

    private static void idle() {
        // idle runs only the tasks that are due now, not delayed ones as the one-second idleFor of
        // the other tests does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String[] column(String sql) {
        Cursor cursor = AppUtils.queryDatabase(sql);
        String[] values = new String[cursor.getCount()];
        // Fills the array in cursor order; an empty result gives an empty array.
        for (int i = 0; cursor.moveToNext(); i++) values[i] = cursor.getString(0);
        cursor.close();
        return values;
    }

    private void deleteAndConfirm() {
        page.root.findViewById(R.id.DeleteButton).performClick();
        idle();
        // The delete button only opens the adapter's dialog; its positive button confirms, and the
        // idle after it runs what that click posts.
        page.adapter.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void generateListsTheTicketsAndDeleteRemovesTheSelectedOnes() {
        // Moves the pager to page 5 and lets the layout settle before adding tickets.
        activity.mainPager.setCurrentItem(5);
        idle();
        page.ticketCountSpinner.setSelection(3); // "005 vé", six numbers each
        page.addButton.performClick();
        idle();
        // Spinner position 3 must give five rows in the table.
        assertEquals(5, column("Select _id from random_tickets").length);
        assertTrue(page.listView.isGroupExpanded(0));
        assertEquals(5, page.adapter.getChildrenCount(0));

        // Rows 1 and 2 of the list are the first two tickets of the opened group.
        View first = page.listView.getChildAt(1).findViewById(R.id.checkBox);
        View second = page.listView.getChildAt(2).findViewById(R.id.checkBox);
        first.performClick();
        second.performClick();
        // Each checkbox tag holds its ticket's _id, which is compared with the table after the
        // delete.
        String firstId = first.getTag().toString(), secondId = second.getTag().toString();
        deleteAndConfirm();
        String[] left = column("Select _id from random_tickets");
        // Five minus the two checked leaves three, and neither checked id remains.
        assertEquals(3, left.length);
        assertFalse(Arrays.asList(left).contains(firstId));
        assertFalse(Arrays.asList(left).contains(secondId));
    }

    @Test
    public void powerTicketsHoldDistinctSortedNumbersInRangeForADrawDay() {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_power655, 0);
        page.ticketCountSpinner.setSelection(6); // "050 vé"
        page.ballCountSpinner.setSelection(11); // "18 số"
        // The table is read right after the click with no idle, so generation must write the rows
        // during the click.
        page.addButton.performClick();
        String[] tickets = column("Select number from random_power_tickets");
        assertEquals(50, tickets.length);
        for (String ticket : tickets) {
            String[] numbers = ticket.split("-");
            assertEquals(18, numbers.length);
            for (int i = 0; i < numbers.length; i++) {
                int number = Integer.parseInt(numbers[i]);
                assertTrue(ticket, number >= 1 && number <= 55);
                // Each number must exceed the one before, which makes the 18 numbers both sorted
                // and distinct; each also lies in 1..55.
                assertTrue(ticket, i == 0 || number > Integer.parseInt(numbers[i - 1]));
            }
        }
        // The cast yields integer text for Long.parseLong; every draw date must fall on a day
        // getDayOfWeek returns as 3, 5 or 7.
        for (String drawDate : column("Select CAST(draw_date AS INTEGER) from random_power_tickets")) {
            int weekday = AppUtils.getDayOfWeek(Long.parseLong(drawDate));
            assertTrue(weekday == 3 || weekday == 5 || weekday == 7);
        }
    }

    @Test
    public void selectAllDeletesOnlyTheRowsOfTheFilter() {
        String sql = "INSERT INTO random_tickets (draw_date, generate_time, number) VALUES (?, ?, ?)";
        // Two tickets written directly with the same draw date; only the first starts with 01.
        AppUtils.openHelper.getWritableDatabase().execSQL(sql, new Object[] {1700000000000L, 1L, "01-02-03-04-05-06"});
        AppUtils.openHelper.getWritableDatabase().execSQL(sql, new Object[] {1700000000000L, 2L, "07-08-09-10-11-12"});
        // filter is an SQL condition; select all and the delete act only on the rows it matches.
        page.adapter.filter = "number LIKE '01-%'";
        page.deleteAllCheck.performClick();
        assertTrue(page.deleteAllCheck.isChecked());
        deleteAndConfirm();
        // Only the row outside the filter survives.
        assertEquals(Arrays.asList("07-08-09-10-11-12"), Arrays.asList(column("Select number from random_tickets")));
    }
}
