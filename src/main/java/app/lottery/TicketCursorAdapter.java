package app.lottery;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorTreeAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tk.vietlottmega645.R;

import app.ui.ButtonClickListener;
import lottery.AppUtils;

/**
 * Groups are draws keyed by draw_date, and children are that draw's tickets. Tables come from
 * AppUtils.gameType: 0 uses results_info and tickets, any other value uses the power tables.
 */
public final class TicketCursorAdapter extends CursorTreeAdapter
{
	public final LayoutInflater inflater;
	public final ButtonClickListener actionListener;
	public String pendingDeleteId;
	public final AlertDialog deleteDialog;

	/**
	 * One confirmation dialog is built here and reused. DeleteTicketClickListener gets 0 for the
	 * "Không" button and 1 for the "Có" button.
	 */
	public TicketCursorAdapter(Context context, Cursor cursor)
    {
        super(cursor, context);
        actionListener = new ButtonClickListener(11, this);
		inflater = LayoutInflater.from(context);
		deleteDialog = new AlertDialog.Builder(context).create();
		deleteDialog.setTitle("Chú ý");
		deleteDialog.setMessage("Bạn có muốn xóa dãy số này không?");
		deleteDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Không", new DeleteTicketClickListener(this, 0));
		deleteDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Có", new DeleteTicketClickListener(this, 1));
    }

    @Override
    public void bindChildView(View view, Context context, Cursor cursor, boolean isLastChild)
    {
		TextView dateView = view.findViewById(R.id.DateTextView);
        TextView winNumberView = view.findViewById(R.id.Numbers);
        TextView autoView = view.findViewById(R.id.AutoTextView);
        long millis = cursor.getLong(cursor.getColumnIndex("bought_time"));
        String time = AppUtils.formatDate(true, millis);
        dateView.setText(time);
        String buyMethod = cursor.getString(cursor.getColumnIndex("auto"));
        autoView.setText(buyMethod);
        Button editButton = view.findViewById(R.id.EditButton);
		// Edit and delete buttons carry the row _id, and compare carries the ticket string. Their
		// BUTTON_TYPE tags come from newChildView.
		int id = cursor.getInt(cursor.getColumnIndex("_id"));
        editButton.setTag(R.id.BUTTON_VALUE, id);
        Button deleteButton = view.findViewById(R.id.DeleteButton);
        deleteButton.setTag(R.id.BUTTON_VALUE, id);
        String winNumber = "";
        String specialNumber = "";
        millis = cursor.getLong(cursor.getColumnIndex("draw_date"));
        String query;
        // kết quả của kỳ quay
        Cursor cursor1;
        // xổ số
        if (AppUtils.gameType == 0)
		{
			// With no result row, winNumber and specialNumber stay empty strings and are still
			// passed to highlightMatches.
			query = "Select winning_number from results_info where draw_date=" + String.valueOf(millis);
			cursor1 = AppUtils.queryDatabase(query);
			// moves to first item
			if (cursor1.moveToFirst())
			{
				winNumber = cursor1.getString(cursor1.getColumnIndex("winning_number"));
			}
			// close the cursor
			cursor1.close();
        }
        // power lottery
        else
        {
        	// chuỗi truy vấn
			query = "Select winning_number, special_number from power_results_info where draw_date=" + String.valueOf(millis);
			// run query
			cursor1 = AppUtils.queryDatabase(query);
			// moves to first item
			if (cursor1.moveToFirst())
			{
				winNumber = cursor1.getString(cursor1.getColumnIndex("winning_number"));
				// Only gameType 1 appends the special number after a "|". Other non-zero types
				// read the power table without it.
				if (AppUtils.gameType == 1)
				{
					// lấy số đặc biệt
					specialNumber = cursor1.getString(cursor1.getColumnIndex("special_number"));
					// add phân cách
					winNumber += "|" + specialNumber;
				}
			}
			// close the cursor
			cursor1.close();
        }
        // compare button
        Button button = view.findViewById(R.id.CompareButton);
        // Ticket numbers are stored dash-separated, for example "05-12-23", which the split below
        // relies on.
        String ticketNumbers = cursor.getString(cursor.getColumnIndex("number"));
        button.setTag(R.id.BUTTON_VALUE, ticketNumbers);
        // split bought number
        String[] myNumbers = ticketNumbers.split("-");
        // format text
        String[] texts = AppUtils.highlightMatches(winNumber, myNumbers, specialNumber);
        // hiện số dò kết quả
        if (Build.VERSION.SDK_INT >= 24)
        {
            // texts[0] holds HTML markup for the matched numbers, and texts[1] is plain text.
            winNumberView.setText(VersionCompat.fromHtml(texts[0]));
        }
        else
        {
            winNumberView.setText(Html.fromHtml(texts[0]));
        }
        // hiện kết quả
		TextView resultTextView = view.findViewById(R.id.EqualTextView);
		resultTextView.setText(texts[1]);
    }
    
    @Override
    public void bindGroupView(View view, Context context, Cursor cursor, boolean isExpanded)
    {
		TextView dateTextView = view.findViewById(R.id.TicketDrawDate);
        long drawDate = cursor.getLong(cursor.getColumnIndex("draw_date"));
        // số thứ tự thứ trong tuần
        int nthDay = AppUtils.getDayOfWeek(drawDate);
        // The day index is 1-based, so day 1 maps to weekdayNames[0].
        dateTextView.setText(AppUtils.weekdayNames[nthDay - 1] + ", " + AppUtils.formatDate(false, drawDate));
        // text view số trúng
        TextView winNumberTextView = view.findViewById(R.id.WinNumberTextView);
		// ballColors needs one entry for every gameType value.
		dateTextView.setTextColor(AppUtils.ballColors[AppUtils.gameType]);
		winNumberTextView.setTextColor(AppUtils.ballColors[AppUtils.gameType]);
		// kết quả tìm được
		Cursor resultCursor;
		// câu truy vấn
		String query;
		// xổ số
		if (AppUtils.gameType == 0)
		{
			query = "Select winning_number from results_info where draw_date=" + String.valueOf(drawDate);
			resultCursor = AppUtils.queryDatabase(query);
		}
		else
		{
			query = "Select winning_number,special_number from power_results_info where draw_date=" + String.valueOf(drawDate);
			resultCursor = AppUtils.queryDatabase(query);
		}
		String winNumber;
		// có kết quả
		if (resultCursor.moveToFirst())
		{
			winNumber = resultCursor.getString(resultCursor.getColumnIndex("winning_number"));
			// power lottery
			if (AppUtils.gameType == 1)
			{
				String specialNumber = resultCursor.getString(resultCursor.getColumnIndex("special_number"));
				winNumber += "|" + specialNumber;
			}
		}
		// ko có kết quả
		else
		{
			// This placeholder is shown on the header until the draw has a result.
			winNumber = "Chưa có kết quả";
		}
		// mũi tên đầu dòng
		if (isExpanded) winNumberTextView.setText(winNumber + context.getString(R.string.up_triangle));
		else winNumberTextView.setText(winNumber + context.getString(R.string.down_triangle));
		// đóng cursor
		resultCursor.close();
	}

    /**
     * The returned cursor is handed to CursorTreeAdapter, which manages it for this group.
     */
    @Override
    public Cursor getChildrenCursor(Cursor groupCursor)
    {
        // build the query
        long groupId = groupCursor.getLong(groupCursor.getColumnIndex("draw_date"));
        // chuỗi query
        String query;
        // xổ số
        if (AppUtils.gameType == 0)
		{
			query = "Select * from tickets where draw_date=" + String.valueOf(groupId) + " ORDER BY bought_time";
		}
		// power lottery
		else
		{
			query = "Select * from power_tickets where draw_date=" + String.valueOf(groupId) + " ORDER BY bought_time";
		}
        // run query
        return AppUtils.queryDatabase(query);
    }

    @Override
    public View newChildView(Context context, Cursor cursor, boolean isLastChild, ViewGroup parent)
    {
		// chọn layout tùy theo kiểu hiển thị vé
		int layout;
		// loại kích thước màn hình
		switch (AppUtils.rowSize)
		{
			// vừa
			case 1:
				// rowSize 1 selects the medium layout, 2 the big one, and any other value the
				// normal layout.
				layout = R.layout.medium_ticket_item_layout;
				break;
			case 2:
				layout = R.layout.big_ticket_item_layout;
				break;
			// bình thường
			case 0:
			default:
				layout = R.layout.ticket_item_layout;
				break;
		}
        View retval = inflater.inflate(layout, parent, false);
        Button editButton = retval.findViewById(R.id.EditButton);
        // Type tags 0 edit, 1 delete and 2 compare let one shared listener tell the buttons apart.
        editButton.setTag(R.id.BUTTON_TYPE, 0);
		editButton.setOnClickListener(actionListener);
		Button deleteButton = retval.findViewById(R.id.DeleteButton);
        deleteButton.setTag(R.id.BUTTON_TYPE, 1);
		deleteButton.setOnClickListener(actionListener);
		Button compareButton = retval.findViewById(R.id.CompareButton);
        compareButton.setTag(R.id.BUTTON_TYPE, 2);
		compareButton.setOnClickListener(actionListener);
        return retval;
    }

    @Override
    public View newGroupView(Context context, Cursor cursor, boolean isExpanded, ViewGroup parent)
    {
		// chọn layout tùy theo kiểu hiển thị vé
		int layout;
		// loại kích thước màn hình
		switch (AppUtils.rowSize)
		{
			// vừa
			case 1:
				// Same size rule as the child rows: 1 medium, 2 big, otherwise normal.
				layout = R.layout.medium_header_layout;
				break;
			case 2:
				layout = R.layout.big_header_layout;
				break;
				// bình thường
			case 0:
			default:
				layout = R.layout.header_layout;
				break;
		}
		return inflater.inflate(layout, parent, false);
    }

}
