/*
 * Builds and drives the ticket entry dialog. The constructor inflates the layout, creates 55
 * numbered ball views in the grid and wires each control to a ButtonActionListener whose kind
 * picks the action. It also creates a date picker and a 24-hour time picker. resetForm returns the
 * form to a blank new ticket, while quickPick and showScanResult fill it in two other ways. Ball
 * tags hold the selection as 0 or 1, and insertTicket writes one row to the current game's tickets
 * table, then broadcasts a refresh keyed by draw date.
 */
package app.lottery;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tk.vietlottmega645.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

import lottery.AppUtils;

/**
 * The add/edit ticket dialog: number balls, quick pick, draw date, bought date and time, the repeat
 * count and the "TC" box. ButtonActionListener handles its buttons; editingId 0 means a new ticket.
 */
public final class TicketDialog extends AlertDialog
{
    // ball 01..55, tag 0 unselected, 1 selected
    public final TextView[] ballViews = new TextView[55];
    public final TextView titleView, drawDateView, boughtDateButton, timeView, multiEntryText;
    public final View ballGrid, singleEntryLayout, newTicketView, newTicketOptions, newTicketFooter, editControls;
    public final Spinner countSpinner;
    public final CheckBox autoCheckBox;
    public final DatePickerDialog datePickerDialog;
    public final TimePickerDialog timePickerDialog;
    /**
     * Database id of the ticket being edited; resetForm sets it back to 0.
     */
    public int editingId;

    public TicketDialog(Context context)
    {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.ticket_dialog_layout, null);
        setView(root);
        titleView = root.findViewById(R.id.ticketDialogTitle);
        ViewGroup grid = root.findViewById(R.id.ticketBallGrid);
        ballGrid = grid;
        // 36 dp converted to pixels, for example 108 px on a density-3 screen; each ball is a
        // square of this size.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        // One listener of kind 0 is shared by all 55 balls and tells them apart by the clicked
        // view.
        ButtonActionListener ballListener = new ButtonActionListener(this, 0);
        for (int i = 0; i < ballViews.length; i++)
        {
            TextView ball = new TextView(context);
            // Labels are two-digit, 01 to 55, matching the zero-padded numbers used elsewhere.
            ball.setText(String.format(Locale.US, "%02d", i + 1));
            ball.setGravity(Gravity.CENTER);
            ball.setOnClickListener(ballListener);
            grid.addView(ball, size, size);
            ballViews[i] = ball;
        }
        singleEntryLayout = root.findViewById(R.id.ticketScanLayout);
        multiEntryText = root.findViewById(R.id.ticketScanText);
        newTicketView = root.findViewById(R.id.ticketQuickPick);
        newTicketView.setOnClickListener(new ButtonActionListener(this, 1));
        // the tags tell DateSetListener which date the picker sets
        drawDateView = root.findViewById(R.id.ticketDrawDate);
        drawDateView.setTag(true);
        drawDateView.setOnClickListener(new ButtonActionListener(this, 6));
        boughtDateButton = root.findViewById(R.id.ticketBoughtDate);
        boughtDateButton.setTag(false);
        boughtDateButton.setOnClickListener(new ButtonActionListener(this, 2));
        timeView = root.findViewById(R.id.ticketBoughtTime);
        timeView.setOnClickListener(new ButtonActionListener(this, 3));
        newTicketOptions = root.findViewById(R.id.ticketOptions);
        // position + 1 = number of consecutive draws
        String[] counts = new String[30];
        // Fills the 30 entries from "1 kỳ" to "30 kỳ".
        for (int i = 0; i < counts.length; i++) counts[i] = (i + 1) + " kỳ";
        countSpinner = root.findViewById(R.id.ticketCount);
        countSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, counts));
        autoCheckBox = root.findViewById(R.id.ticketAuto);
        newTicketFooter = root.findViewById(R.id.ticketFooter);
        root.findViewById(R.id.ticketReset).setOnClickListener(new ButtonActionListener(this, 4));
        root.findViewById(R.id.ticketSave).setOnClickListener(new ButtonActionListener(this, 5));
        editControls = root.findViewById(R.id.ticketEditControls);
        // The update button uses the same kind 5 as save, so one handler serves both add and edit
        // mode.
        root.findViewById(R.id.ticketUpdate).setOnClickListener(new ButtonActionListener(this, 5));
        Calendar now = Calendar.getInstance();
        // The picker starts on today's date and reports through DateSetListener kind 1 with this
        // dialog.
        datePickerDialog = new DatePickerDialog(context, new DateSetListener(1, this), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // The final true selects the 24-hour clock.
        timePickerDialog = new TimePickerDialog(context, new TimeSetListener(this), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
    }

    /**
     * Clears the balls (Mega shows 45 of them), dates and time to now, one draw, no "TC", normal
     * (not OCR) entry, and the new-ticket id in add mode.
     */
    public void resetForm()
    {
        editingId = 0;
        setAddMode(true);
        for (int i = 0; i < ballViews.length; i++)
        {
            ballViews[i].setTag(0);
            ballViews[i].setBackgroundResource(0);
            ballViews[i].setTextColor(AppUtils.ballColors[AppUtils.gameType]);
            // For Mega (gameType 0), balls 46 to 55 are hidden; every other game shows all 55.
            ballViews[i].setVisibility(i < 45 || AppUtils.gameType != 0 ? View.VISIBLE : View.GONE);
        }
        long now = System.currentTimeMillis();
        drawDateView.setText(AppUtils.formatDate(false, now));
        boughtDateButton.setText(AppUtils.formatDate(false, now));
        timeView.setText(AppUtils.formatTime(now));
        // Syncs the picker from the text just written, so this relies on formatTime giving hours
        // and minutes split by a colon.
        String[] time = timeView.getText().toString().split(":");
        timePickerDialog.updateTime(Integer.valueOf(time[0]), Integer.valueOf(time[1]));
        // Position 0 means the ticket covers one draw.
        countSpinner.setSelection(0);
        autoCheckBox.setChecked(false);
        multiEntryText.setText("");
        singleEntryLayout.setVisibility(View.GONE);
        ballGrid.setVisibility(View.VISIBLE);
    }

    // add mode shows quick pick, repeat count and the save footer; edit mode its own controls
    public void setAddMode(boolean add)
    {
        newTicketView.setVisibility(add ? View.VISIBLE : View.GONE);
        newTicketOptions.setVisibility(add ? View.VISIBLE : View.GONE);
        newTicketFooter.setVisibility(add ? View.VISIBLE : View.GONE);
        editControls.setVisibility(add ? View.GONE : View.VISIBLE);
        // The checkbox is shown in both modes because showScanResult hides it.
        autoCheckBox.setVisibility(View.VISIBLE);
        titleView.setText(add ? "THÊM DÃY SỐ" : "CHỈNH SỬA");
        titleView.setTextColor(AppUtils.ballColors[AppUtils.gameType]);
    }

    // picks 6 numbers at random; auto ticks the "TC" box
    public void quickPick(boolean auto)
    {
        // Power 6/55 (gameType 1) picks from all 55 balls; every other game picks from the first
        // 45, and only those are cleared.
        int length = AppUtils.gameType == 1 ? 55 : 45;
        for (int i = 0; i < length; i++)
        {
            ballViews[i].setTag(0);
            ballViews[i].setBackgroundResource(0);
            ballViews[i].setTextColor(AppUtils.ballColors[AppUtils.gameType]);
        }
        Random random = new Random();
        int picked = 0;
        // Draws random indexes until six distinct balls are tagged; an already tagged ball is
        // skipped, and the loop ends because the range has at least 45 balls.
        while (picked < 6)
        {
            TextView ball = ballViews[random.nextInt(length)];
            if ((int) ball.getTag() == 0)
            {
                AppUtils.styleBall(ball);
                ball.setTag(1);
                picked++;
            }
        }
        autoCheckBox.setChecked(auto);
    }

    /**
     * OCR mode: lines "A:05 12 23 31 40 44 TC" (A to F, one per line) replace the balls; save stores
     * one ticket per line.
     */
    public void showScanResult(String lines)
    {
        // resetForm must come first, since it shows the ball grid again; the lines after it switch
        // to the OCR view.
        resetForm();
        setAddMode(true);
        newTicketView.setVisibility(View.GONE);
        autoCheckBox.setVisibility(View.GONE);
        ballGrid.setVisibility(View.GONE);
        singleEntryLayout.setVisibility(View.VISIBLE);
        multiEntryText.setText("VÉ ĐÃ NHẬN DẠNG:\n" + lines);
        show();
    }

    public void close()
    {
        dismiss();
    }

    /**
     * Stores one ticket for the current game, then the tickets page reloads and opens that draw.
     */
    public static void insertTicket(TicketDialog dialog, Context context, long drawDate, long boughtTime, String numbers, String auto)
    {
        // Mega tickets go to the tickets table, and every other game's go to power_tickets.
        String table = AppUtils.gameType == 0 ? "tickets" : "power_tickets";
        AppUtils.openHelper.getWritableDatabase().execSQL("INSERT INTO " + table + " (draw_date, bought_time, number, auto) VALUES (?, ?, ?, ?)", new Object[]{drawDate, boughtTime, numbers, auto});
        // The action name carries the draw date in milliseconds after "TicketRefresh", so a
        // receiver can reload and open that draw.
        AppUtils.sendLocalBroadcast(context, "TicketRefresh" + drawDate);
    }
}
