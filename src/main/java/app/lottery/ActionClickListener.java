/*
 * Handles clicks for a random-ticket panel, and the mode given at construction fixes what a click
 * does. Mode 0 toggles the clicked CheckedTextView. Mode 1 prepares and shows the adapter's delete
 * confirmation. Any other mode generates the number of tickets chosen in the panel's spinners,
 * stores each one as a row in the table for the current AppUtils.gameType, then reloads the
 * panel's grouped list. The panel is shared state: its spinners are read, and its adapter's
 * dialog, deleteAll flag and cursor are written.
 */
package app.lottery;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.RandomPanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

import lottery.AppUtils;
import sorting.NumberComparator;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final RandomPanel holder;

    public ActionClickListener(RandomPanel panel, int action) {
        mode = action;
        holder = panel;
    }

    @Override
    public final void onClick(View viewParam) {
        long date, generateTime;

        String ticketText;
        int i, j, dayOfWeek, ticketCount, drawMax, ballCount, num, num2;
        ArrayList<Integer> ticketNumbers;
        CheckedTextView checkView;
        Random random;
        AlertDialog dialog;

        switch (mode) {
            default:
                // Parses the first three characters of the selected item, so the text of each item
                // must begin with a three-digit count.
                ticketCount = Integer.valueOf(holder.ticketCountSpinner.getSelectedItem().toString().substring(0, 3));

                // Picks run from 0 to drawMax - 1 and are written plus one, so game 0 yields 01 to
                // 45 and the other game yields 01 to 55.
                if (AppUtils.gameType == 0)
                    drawMax = 45;
                else
                    drawMax = 55;

                random = new Random();
                for (i = 0; i < ticketCount; i++) {
                    ticketNumbers = new ArrayList<Integer>();
                    // Read from the first two characters of the selected item; the retry loop
                    // below only ends when this count does not exceed drawMax.
                    ballCount = Integer.valueOf(holder.ballCountSpinner.getSelectedItem().toString().substring(0, 2));

                    for (j = 0; j < ballCount; j++) {
                        // Draws again until the value is not already on the ticket, so a ticket
                        // never holds the same number twice.
                        do {
                            num = random.nextInt(drawMax);
                        } while (ticketNumbers.contains(num));

                        ticketNumbers.add(num);
                    }

                    Collections.sort(ticketNumbers, new NumberComparator(3, holder));

                    ticketText = "";
                    for (j = 0; j < ballCount; j++) {
                        num2 = ticketNumbers.get(j);
                        ticketText += String.format(Locale.getDefault(), "%02d", (num2 + 1)) + " ";
                    }

                    generateTime = System.currentTimeMillis();
                    // Passes the current time through formatDate and parseDate, so draw_date holds
                    // the parsed date while generate_time keeps the exact millisecond; the list
                    // later groups rows on draw_date.
                    date = AppUtils.parseDate(AppUtils.formatDate(false, generateTime), false);
                    dayOfWeek = AppUtils.getDayOfWeek(date);

                    // Move the date forward to the next draw day of the selected game
                    if (AppUtils.gameType == 0) {
                        // For game 0, days 1, 4 and 6 stay unchanged, day 2 adds two days
                        // (172800000 ms), days 3, 5 and 7 add one day (86400000 ms), and any other
                        // value sets draw_date to 0.
                        if (dayOfWeek == 1 || dayOfWeek == 4 || dayOfWeek == 6)
                            ;
                        else if (dayOfWeek == 2)
                            date += 172800000L;
                        else if (dayOfWeek == 3 || dayOfWeek == 5 || dayOfWeek == 7)
                            date += 86400000L;
                        else
                            date = 0;
                    } else {
                        // For the other game, days 3, 5 and 7 stay unchanged, day 1 adds two days,
                        // days 2, 4 and 6 add one day, and any other value sets draw_date to 0.
                        if (dayOfWeek == 3 || dayOfWeek == 5 || dayOfWeek == 7)
                            ;
                        else if (dayOfWeek == 1)
                            date += 172800000L;
                        else if (dayOfWeek == 2 || dayOfWeek == 4 || dayOfWeek == 6)
                            date += 86400000L;
                        else
                            date = 0;
                    }

                    // Turns "03 17 22 " into "03-17-22-" and then drops the trailing dash, giving
                    // "03-17-22".
                    ticketText = ticketText.replaceAll(" ", "-");
                    ticketText = ticketText.substring(0, ticketText.length() - 1);

                    if (AppUtils.gameType == 0)
                        AppUtils.executeSql("INSERT INTO random_tickets (draw_date, generate_time, number) VALUES (" + String.valueOf(date) + ", " + String.valueOf(generateTime) + ", '" + ticketText + "')");
                    else
                        AppUtils.executeSql("INSERT INTO random_power_tickets (draw_date, generate_time, number) VALUES (" + String.valueOf(date) + ", " + String.valueOf(generateTime) + ", '" + ticketText + "')");
                }

                // Groups rows by draw_date with the newest first, so each header is one draw date;
                // the query runs after the inserts so the new tickets appear.
                if (AppUtils.gameType == 0)
                    holder.adapter.changeCursor(AppUtils.queryDatabase("Select _id, draw_date from random_tickets GROUP BY draw_date ORDER BY draw_date DESC"));
                else
                    holder.adapter.changeCursor(AppUtils.queryDatabase("Select _id, draw_date from random_power_tickets GROUP BY draw_date ORDER BY draw_date DESC"));

                // Expands the first group, which the DESC order makes the latest draw date.
                holder.listView.expandGroup(0);
                break;

            case 1:
                // Only the message and the deleteAll flag change here; the dialog's buttons were
                // attached when the adapter was built.
                if (holder.deleteAllCheck.isChecked()) {
                    dialog = holder.adapter.dialog;
                    dialog.setMessage("Bạn có muốn xóa tất cả không?");
                    holder.adapter.deleteAll = true;
                } else {
                    dialog = holder.adapter.dialog;
                    dialog.setMessage("Bạn có muốn xóa những dãy số này không?");

                    holder.adapter.deleteAll = false;
                }

                holder.adapter.dialog.show();
                break;

            case 0:
                // The clicked view must be a CheckedTextView or the cast throws; the check state
                // and its drawable are flipped together.
                checkView = (CheckedTextView) viewParam;

                if (checkView.isChecked()) {
                    checkView.setChecked(false);
                    checkView.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
                } else {
                    checkView.setChecked(true);
                    checkView.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
                }
                break;
        }
    }
}
