/*
 * Writes the time chosen in the picker into the owning dialog's time view as zero-padded hours and
 * minutes.
 */
package app.lottery;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Locale;

// listens to timepicker
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener
{
	// this dialog
	public final TicketDialog owner;

    // constructor
    public TimeSetListener(TicketDialog dialog)
    {
        owner = dialog;
    }

    @Override
    public void onTimeSet(TimePicker picker, int hourOfDay, int minute)
    {
        // For example, 7 and 5 give "07:05", which the save action joins with the bought date.
        owner.timeView.setText(String.format(Locale.getDefault(), "%02d", hourOfDay) + ":" + String.format(Locale.getDefault(), "%02d", minute));
    }
}
