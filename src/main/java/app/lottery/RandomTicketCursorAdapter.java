/*
 * Shows generated tickets as an expandable list: each group is one draw_date row from the grouped
 * query, and its children are that date's tickets from the table for the current
 * AppUtils.gameType. Every child and every group runs its own query for the stored result of its
 * draw, and AppUtils.highlightMatches marks the numbers that match. Checked ticket ids, the delete
 * mode and a SQL filter live on the adapter, so listeners built with it can read them; this
 * includes the confirmation dialog's buttons.
 */
package app.lottery;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Build;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CursorTreeAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tk.vietlottmega645.R;

import app.ui.ButtonClickListener;
import lottery.AppUtils;

public final class RandomTicketCursorAdapter extends CursorTreeAdapter {
    public final LayoutInflater inflater;
    public final AlertDialog dialog;
    public final ButtonClickListener compareListener;
    /**
     * Maps a ticket _id to its checked state, so recycled child views show the right check.
     */
    public final SparseBooleanArray checkedItems;
    public final CheckChangeListener checkListener;

    /**
     * Set by the click listener just before the delete dialog is shown: true when the delete-all
     * box was checked at that moment.
     */
    public boolean deleteAll;

    /**
     * Raw SQL condition appended after AND in getChildrenCursor; an empty string adds no
     * condition.
     */
    public String filter="";

    public RandomTicketCursorAdapter(Context context, Cursor cursor) {
        super(cursor, context);
        compareListener = new ButtonClickListener(8, this);
        checkedItems = new SparseBooleanArray();
        checkListener = new CheckChangeListener(this);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        AlertDialog.Builder tempDialog = new AlertDialog.Builder(context);

        // One dialog is built here and reused; each button gets a RandomDeleteConfirmListener
        // holding this adapter, with 0 for the negative button and 1 for the positive one.
        dialog = tempDialog.create();
        dialog.setTitle("Chú ý");
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Không", new RandomDeleteConfirmListener(this, 0));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Có", new RandomDeleteConfirmListener(this, 1));
    }


    @Override
    public final void bindChildView(View view, Context context, Cursor cursor, boolean isLastChild) {
        TextView drawDate = (TextView) view.findViewById(R.id.DateTextView);
        TextView numbers = (TextView) view.findViewById(R.id.Numbers);
        TextView equalString = (TextView) view.findViewById(R.id.EqualTextView);

        String[] ticketNumbers;
        long dateValue;
        int ticketId;
        String[] result;
        String resultString, specialNumber;

        // generate_time is shown through formatDate(true, ...), while draw_date, read below, is
        // used for the result lookup.
        dateValue = cursor.getLong(cursor.getColumnIndexOrThrow("generate_time"));
        drawDate.setText(AppUtils.formatDate(true, dateValue));

        ticketId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        // The tag holds the ticket _id, and the checked state is restored from checkedItems
        // because a recycled view may still show another ticket's check.
        checkBox.setTag(ticketId);
        checkBox.setChecked(checkedItems.get(ticketId, false));

        dateValue = cursor.getLong(cursor.getColumnIndexOrThrow("draw_date"));


        Button compareButton = (Button) view.findViewById(R.id.CompareButton);
        resultString = cursor.getString(cursor.getColumnIndexOrThrow("number"));
        // The stored text, such as "03-17-22", is kept on the button and split on dashes into
        // ["03", "17", "22"].
        compareButton.setTag(R.id.BUTTON_VALUE, resultString);
        ticketNumbers = resultString.split("-");

        // Reuses the cursor variable for a new result query; the adapter's child cursor is left as
        // it is, and only this query is closed below.
        if (AppUtils.gameType == 0)
            cursor = AppUtils.queryDatabase("Select winning_number from results_info where draw_date='" + String.valueOf(dateValue) + "'");
        else
            cursor = AppUtils.queryDatabase("Select winning_number,special_number from power_results_info where draw_date='" + String.valueOf(dateValue) + "'");

        if (cursor.moveToFirst()) {
            resultString = cursor.getString(cursor.getColumnIndexOrThrow("winning_number"));

            // For game 1 the special number is appended after a pipe and is also passed on
            // separately.
            if (AppUtils.gameType == 1) {
                specialNumber = cursor.getString(cursor.getColumnIndexOrThrow("special_number"));
                resultString += "|" + specialNumber;
            } else
                specialNumber = "";
        } else {
            // No stored result exists for this draw date, so both strings are empty.
            resultString = "";
            specialNumber = "";
        }

        cursor.close();

        // result[0] is HTML for the numbers view, and result[1] is plain text for the match view.
        result = AppUtils.highlightMatches(resultString, ticketNumbers, specialNumber);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            numbers.setText(VersionCompat.fromHtml(result[0]));
        else
            numbers.setText(Html.fromHtml(result[0]));

        equalString.setText(result[1]);
    }

    @Override
    public final void bindGroupView(View view, Context context, Cursor cursor, boolean isExpanded) {
        TextView drawDate = (TextView) view.findViewById(R.id.TicketDrawDate);

        long datim = cursor.getLong(cursor.getColumnIndexOrThrow("draw_date"));
        // The weekday index is getDayOfWeek minus one; the title and result colors come from
        // ballColors indexed by gameType.
        drawDate.setText(AppUtils.weekdayNames[AppUtils.getDayOfWeek(datim) - 1] + ", " + AppUtils.formatDate(false, datim));

        TextView winNumberTextView = view.findViewById(R.id.WinNumberTextView);
        drawDate.setTextColor(AppUtils.ballColors[AppUtils.gameType]);
        winNumberTextView.setTextColor(AppUtils.ballColors[AppUtils.gameType]);

        if (AppUtils.gameType == 0)
            cursor = AppUtils.queryDatabase("Select winning_number from results_info where draw_date=" + String.valueOf(datim));
        else
            cursor = AppUtils.queryDatabase("Select winning_number,special_number from power_results_info where draw_date=" + String.valueOf(datim));

        String winNumbers;

        // Without a stored result the placeholder text is shown instead; for game 1 the special
        // number follows a pipe.
        if (cursor.moveToFirst()) {
            winNumbers = cursor.getString(cursor.getColumnIndexOrThrow("winning_number"));

            if (AppUtils.gameType == 1) {
                winNumbers += "|";
                winNumbers += cursor.getString(cursor.getColumnIndexOrThrow("special_number"));
            }
        } else
            winNumbers = "Chưa có kết quả";

        // The triangle suffix shows whether the group is currently expanded.
        if (isExpanded)
            winNumbers += context.getString(R.string.up_triangle);
        else
            winNumbers += context.getString(R.string.down_triangle);

        winNumberTextView.setText(winNumbers);

        cursor.close();
    }

    @Override
    public final Cursor getChildrenCursor(Cursor groupCursor) {
        long dateValue;
        String sql;

        // Example: game 0, draw_date 123 and an empty filter give "Select * from random_tickets
        // where draw_date=123 ORDER BY generate_time".
        dateValue = groupCursor.getLong(groupCursor.getColumnIndexOrThrow("draw_date"));
        sql = "Select * from #TABLE where draw_date=" + String.valueOf(dateValue) + "#SqlSearchValues ORDER BY generate_time";

        if (AppUtils.gameType == 0)
            sql = sql.replace("#TABLE", "random_tickets");
        else
            sql = sql.replace("#TABLE", "random_power_tickets");

        // A non-empty filter is inserted as " AND " followed by its text, so it must be a valid
        // SQL condition.
        if (filter.length() > 0)
            sql = sql.replace("#SqlSearchValues", " AND " + filter);
        else
            sql = sql.replace("#SqlSearchValues", "");

        return AppUtils.queryDatabase(sql);
    }





    @Override
    public final View newChildView(Context context, Cursor cursor, boolean isLastChild, ViewGroup parent) {
        int layoutResID;

        // rowSize picks the text size variant: 2 is big, 1 is medium, and any other value is
        // the default layout. newGroupView uses the same mapping.
        switch (AppUtils.rowSize) {
            case 2:
                layoutResID = R.layout.big_random_item_layout;
                break;
            case 1:
                layoutResID = R.layout.medium_random_item_layout;
                break;
            default:
                layoutResID = R.layout.random_item_layout;
                break;
        }

        View view = inflater.inflate(layoutResID, parent, false);

        // Listeners are set only when the view is created; bindChildView updates only tags and
        // state, and recycled views keep these listeners.
        CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkBox);
        checkbox.setOnCheckedChangeListener(checkListener);

        Button compareButton = (Button) view.findViewById(R.id.CompareButton);
        compareButton.setOnClickListener(compareListener);

        return view;
    }

    @Override
    public final View newGroupView(Context context, Cursor cursor, boolean isExpanded, ViewGroup parent) {
        int layoutResID;

        switch (AppUtils.rowSize) {
            case 2:
                layoutResID = R.layout.big_header_layout;
                break;
            case 1:
                layoutResID = R.layout.medium_header_layout;
                break;
            default:
                layoutResID = R.layout.header_layout;
                break;
        }

        return inflater.inflate(layoutResID, parent, false);
    }
}
