/*
 * Robolectric tests of bought tickets on the tickets page. openAddDialog starts from
 * StubServers.start, sets the game, builds MainActivity and long-presses the add button to reach
 * the shared AppUtils.ticketDialog. Tests tap balls and set dates and repeat counts, save or
 * update, then read the rows back through stored() and check the grouped list, hit marks, the
 * compare screen and delete. storeResult puts a draw result under a date parsed as the app parses
 * dates. tearDown destroys the activity and puts the static game type back to 0.
 */
package com.tk.vietlottmega645;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.lottery.CompareEntry;
import app.lottery.TicketDialog;
import app.lottery.TicketPanel;
import lottery.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Bought tickets ("Số đã mua"): the ticket dialog from the tickets page's add button, the list
 * grouped by draw, edit, compare and delete.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketsJobTest {
    private ActivityController<MainActivity> controller;
    private TicketPanel page;

    @After
    public void tearDown() {
        // controller stays null when a test fails before openAddDialog built it.
        if (controller != null) controller.destroy();
        AppUtils.gameType = 0;
    }

    // Starts the app on the given game and long-presses the tickets page's add button.
    private TicketDialog openAddDialog(int game) {
        // start() sets the game to 0, so the wanted game is set after it, and before the activity
        // is built.
        StubServers.start();
        AppUtils.gameType = game;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        page = controller.get().pagerAdapter.ticketPage;
        // performLongClick returns true only when a long-click listener took the press.
        assertTrue(page.addTicketButton.performLongClick());
        return AppUtils.ticketDialog;
    }

    private static void pick(TicketDialog dialog, int... numbers) {
        // Ball view n - 1 is number n; tapping a picked ball again unpicks it, which the edit step
        // relies on.
        for (int n : numbers) dialog.ballViews[n - 1].performClick();
    }

    private static void click(TicketDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Runs the click's posted work before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // "draw_date number" of the stored tickets, oldest draw first
    private static List<String> stored(String table) {
        List<String> rows = new ArrayList<>();
        // Sorted by draw date, then by insertion order within a draw.
        Cursor c = AppUtils.queryDatabase("Select draw_date, number from " + table + " ORDER BY draw_date, _id");
        while (c.moveToNext()) rows.add(AppUtils.formatDate(false, c.getLong(0)) + " " + c.getString(1));
        c.close();
        return rows;
    }

    private static void storeResult(String table, String date, String numbers, String special) {
        // The special number is bound only when given; each SQL text has a matching argument
        // array.
        AppUtils.openHelper.getWritableDatabase().execSQL(special == null
                ? "INSERT INTO " + table + " (draw_date, winning_number) VALUES (?, ?)"
                : "INSERT INTO " + table + " (draw_date, winning_number, special_number) VALUES (?, ?, ?)",
                special == null ? new Object[]{AppUtils.parseDate(date, false), numbers}
                        : new Object[]{AppUtils.parseDate(date, false), numbers, special});
    }

    @Test
    public void addEditCompareAndDeleteABoughtTicket() {
        TicketDialog dialog = openAddDialog(0);
        // A result for 06/01/2010 exists before the ticket is saved, so the list can mark hits.
        storeResult("results_info", "06/01/2010", "05-12-20-31-38-45", null);
        assertTrue(dialog.isShowing());
        // A new ticket shows its options and hides the edit controls.
        assertEquals(View.VISIBLE, dialog.newTicketOptions.getVisibility());
        assertEquals(View.GONE, dialog.editControls.getVisibility());
        pick(dialog, 5, 12, 23, 31, 40, 44);
        // Tuesday 5 January 2010 from the picker; saved on Wednesday's draw
        dialog.drawDateView.performClick();
        // Month 0 is January.
        dialog.datePickerDialog.updateDate(2010, 0, 5);
        dialog.datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05/01/2010", dialog.drawDateView.getText().toString());
        click(dialog, R.id.ticketSave);
        assertFalse(dialog.isShowing());
        // Saved under 06/01/2010, the first Mega draw after the picked Tuesday.
        assertEquals(Arrays.asList("06/01/2010 05-12-23-31-40-44"), stored("tickets"));
        // listed under its draw, opened, with the hits 05, 12 and 31 marked
        assertEquals(1, page.adapter.getGroupCount());
        assertTrue(page.ticketList.isGroupExpanded(0));
        View row = page.adapter.getChildView(0, 0, true, null, page.ticketList);
        // The ticket and the result share 05, 12 and 31, which gives three marks.
        assertEquals("○○○", ((TextView) row.findViewById(R.id.EqualTextView)).getText().toString());

        // edit: 44 becomes 45
        row.findViewById(R.id.EditButton).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("CHỈNH SỬA", dialog.titleView.getText().toString());
        // Ball 44 sits at index 43 and carries tag 1 while picked.
        assertEquals(1, (int) (Integer) dialog.ballViews[43].getTag());
        pick(dialog, 44, 45);
        click(dialog, R.id.ticketUpdate);
        assertEquals(Arrays.asList("06/01/2010 05-12-23-31-40-45"), stored("tickets"));
        // the dialog is left for a new ticket, as its title and buttons say
        assertEquals("THÊM DÃY SỐ", dialog.titleView.getText().toString());
        assertEquals(View.VISIBLE, dialog.newTicketFooter.getVisibility());
        // An editingId of 0 means no ticket is being edited.
        assertEquals(0, dialog.editingId);

        // compare opens every draw against the numbers
        row = page.adapter.getChildView(0, 0, true, null, page.ticketList);
        row.findViewById(R.id.CompareButton).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ResultCompareActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("05-12-23-31-40-45", intent.getStringExtra("Numbers"));
        // Four more results, each sharing at most one number with the edited ticket.
        storeResult("results_info", "08/01/2010", "01-02-03-04-06-07", null);
        storeResult("results_info", "10/01/2010", "02-03-04-06-07-12", null);
        storeResult("results_info", "13/01/2010", "01-02-03-04-06-08", null);
        storeResult("results_info", "15/01/2010", "03-04-05-06-07-08", null);
        ResultCompareActivity compare = Robolectric.buildActivity(ResultCompareActivity.class, intent).setup().get();
        // sorted by hits, most first; equal hits keep the newest draw first
        Spinner sort = compare.findViewById(R.id.times_spinner);
        // Calls the listener directly as if position 1 were chosen.
        sort.getOnItemSelectedListener().onItemSelected(sort, null, 1, 1);
        List<String> order = new ArrayList<>();
        for (CompareEntry entry : compare.drawList) order.add(AppUtils.formatDate(false, entry.drawTime) + " " + entry.numbers[1].length());
        // Against 05-12-23-31-40-45, 06/01 shares 05, 12, 31 and 45 (4); 15/01 shares 05 and 10/01
        // shares 12 (1 each, newer first); 13/01 and 08/01 share none.
        assertEquals(Arrays.asList("06/01/2010 4", "15/01/2010 1", "10/01/2010 1", "13/01/2010 0", "08/01/2010 0"), order);

        // delete asks first
        row.findViewById(R.id.DeleteButton).performClick();
        // Delete first opens a question and removes nothing yet.
        assertTrue(page.adapter.deleteDialog.isShowing());
        page.adapter.deleteDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, stored("tickets").size());
    }

    @Test
    public void onlyFiveToFifteenOrEighteenNumbersAreSaved() {
        TicketDialog dialog = openAddDialog(0);
        // the 19th ball is refused, so 19 taps give 18 numbers
        for (int count : new int[]{4, 5, 15, 16, 19}) {
            // Clears the previous round's picks, saved or not.
            click(dialog, R.id.ticketReset);
            for (int n = 1; n <= count; n++) pick(dialog, n);
            click(dialog, R.id.ticketSave);
        }
        List<Integer> lengths = new ArrayList<>();
        // Counts the dash-separated numbers of each stored row.
        for (String row : stored("tickets")) lengths.add(row.split(" ")[1].split("-").length);
        assertEquals(Arrays.asList(5, 15, 18), lengths);
    }

    @Test
    public void repeatStoresOneTicketForEachOfTheNextDraws() {
        TicketDialog dialog = openAddDialog(0);
        pick(dialog, 1, 2, 3, 4, 5, 6);
        // Sets the date text directly instead of going through the picker.
        dialog.drawDateView.setText("05/01/2010");
        // Spinner position 2 is expected to mean three draws.
        dialog.countSpinner.setSelection(2);
        click(dialog, R.id.ticketSave);
        // Mega draws on Wednesday, Friday and Sunday
        assertEquals(Arrays.asList("06/01/2010 01-02-03-04-05-06", "08/01/2010 01-02-03-04-05-06",
                "10/01/2010 01-02-03-04-05-06"), stored("tickets"));
        // One group per draw date.
        assertEquals(3, page.adapter.getGroupCount());
    }

    @Test
    public void powerHitsAreMarkedRedAndTheSpecialBallTeal() {
        TicketDialog dialog = openAddDialog(1);
        // A Power result for 07/01/2010 whose special number is 07.
        storeResult("power_results_info", "07/01/2010", "05-12-20-31-38-45", "07");
        // 05 and 12 are in the main result and 07 is the special, so three of these numbers count.
        pick(dialog, 5, 7, 12, 22, 33, 50);
        dialog.drawDateView.setText("07/01/2010");
        click(dialog, R.id.ticketSave);
        assertEquals(Arrays.asList("07/01/2010 05-07-12-22-33-50"), stored("power_tickets"));
        View row = page.adapter.getChildView(0, 0, true, null, page.ticketList);
        assertEquals("○○○", ((TextView) row.findViewById(R.id.EqualTextView)).getText().toString());
        Spanned numbers = (Spanned) ((TextView) row.findViewById(R.id.Numbers)).getText();
        List<String> marked = new ArrayList<>();
        for (ForegroundColorSpan span : numbers.getSpans(0, numbers.length(), ForegroundColorSpan.class)) {
            String number = numbers.subSequence(numbers.getSpanStart(span), numbers.getSpanEnd(span)).toString();
            // 0xFF008080 is teal as an opaque ARGB colour.
            marked.add(number + (span.getForegroundColor() == Color.RED ? " red" : span.getForegroundColor() == 0xFF008080 ? " teal" : " other"));
        }
        // Spans come out in text order: the two main hits red and the special ball teal.
        assertEquals(Arrays.asList("05 red", "07 teal", "12 red"), marked);
    }
}
