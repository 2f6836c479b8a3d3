/*
 * Handles a picked date in one of two ways, chosen by mode. Mode 0 updates a KenoActivity's
 * calendar and date label, reloads its adapter for that date and posts a list refresh; any other
 * mode writes the date as dd/MM/yyyy into a TicketDialog.
 */
package app.lottery;

import lottery.AppUtils;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.tk.vietlottmega645.KenoActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;

    public final Object target;

    public DateSetListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        String dateString;
        int mode = this.mode;
        Object target = this.target;
        // Any non-zero mode writes the date into whichever TicketDialog field the first view's
        // tag selects.
        if (mode != 0) {
            // DatePicker months start at 0, hence month + 1: day 5 with month index 2 becomes
            // "05/03/" followed by the year.
            dateString = String.format(Locale.getDefault(), "%02d", day) + "/" + String.format(Locale.getDefault(), "%02d", month + 1) + "/" + year;
            TicketDialog dialog = (TicketDialog) target;
            // The tag must already be a Boolean when the picker returns, or the unboxing cast
            // fails.
            boolean isFirstDate = (boolean) dialog.drawDateView.getTag();
            if (isFirstDate) {
                dialog.drawDateView.setText(dateString);  // Set the date on the TextView for the first date
            } else {
                dialog.boughtDateButton.setText(dateString);  // Set the date on the TextView for the second date
            }
        } else {
            KenoActivity activity = (KenoActivity) target;
            activity.calendar.set(Calendar.YEAR, year);
            activity.calendar.set(Calendar.MONTH, month);
            activity.calendar.set(Calendar.DAY_OF_MONTH, day);
            // Locale.US fixes the digits and separators regardless of the device locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            activity.dateTextView.setText(dateFormat.format(activity.calendar.getTime()));
            dateString = dateFormat.format(activity.calendar.getTime());
            activity.adapter.loadDrawDates(AppUtils.parseDate(dateString, false));
            // Posting puts the refresh on the view's message queue, so it runs after this callback
            // returns.
            activity.kenoRecyclerView.post(new ActivityRefresher(activity, 1));
        }
    }
}
