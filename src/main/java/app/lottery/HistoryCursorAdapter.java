/*
 * Binds draw-history rows into list items. Every item shares one ResultClickListener, and each
 * view's tag is set to date:drawNumber. bindView reads the draw number, date and winning numbers,
 * builds a multi-line info label, and hands the numbers to AppUtils to draw as balls. Game types 2
 * and 4 also fill a second container with three rows of prize numbers.
 */
package app.lottery;

import lottery.AppUtils;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.tk.vietlottmega645.R;

import java.util.Locale;

/**
 * Binds draw-history rows. The layout and the columns read depend on AppUtils.rowSize and
 * AppUtils.gameType.
 */
public final class HistoryCursorAdapter extends CursorAdapter {

	public static final int DEFAULT_VIEW_TYPE = 0;
	
	public final LayoutInflater inflater;
	public final ResultClickListener clickListener;
	/**
	 * When true, the label reads Lần instead of Kỳ, and the number always comes from the row
	 * position.
	 */
	public boolean useTimesLabel = false;
	
	public HistoryCursorAdapter(Context context, Cursor c) {
		super(context, c);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		clickListener = new ResultClickListener(1);
	}

	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = null;

		// A rowSize outside 0-2 inflates nothing, and null is returned.
		switch (AppUtils.rowSize) {
		case 0:
			view = inflater.inflate(R.layout.history_list_item_layout, parent, false);
			break;
		case 1:
			view = inflater.inflate(R.layout.medium_history_list_item_layout, parent, false);
			break;
		case 2:
			view = inflater.inflate(R.layout.big_history_list_item_layout, parent, false);
			break;
		}
		if (view != null) {
			view.setOnClickListener(clickListener);
		}
		return view;
	}

	@Override
	public final void bindView(View view, Context context, Cursor cursor) {
		
		// Any exception, such as a missing column or a malformed string, is swallowed, leaving the
		// view showing whatever it held before.
		try {
			int drawNumber;
			
			if (AppUtils.gameType == 4 && !useTimesLabel) {
				drawNumber = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
			} else {
				// Counts down from the cursor size: with 50 rows, position 0 shows 50 and position
				// 49 shows 1.
				drawNumber = cursor.getCount() - cursor.getPosition();
			}
			long drawDate = cursor.getLong(cursor.getColumnIndexOrThrow("draw_date"));
			String dateString = AppUtils.formatDate(AppUtils.gameType == 4, drawDate);
			
			view.setTag(dateString + ":" + drawNumber);
			
			String winningNumbers;
			
			RelativeLayout container2 = (RelativeLayout) view.findViewById(R.id.Container02);
			switch (AppUtils.gameType) {
			case 0:
			case 1:
				if (container2.getVisibility() == View.VISIBLE) {
					container2.setVisibility(View.GONE);
				}
				winningNumbers = cursor.getString(cursor.getColumnIndexOrThrow("winning"));
				break;
			case 2:
			case 4:
				if (container2.getVisibility() == View.GONE) {
					container2.setVisibility(View.VISIBLE);
				}
				String prizes_2, prizes_3, prizes_4;
				if (AppUtils.gameType == 2) {
					winningNumbers = cursor.getString(cursor.getColumnIndexOrThrow("first_prizes"));
					prizes_2 = cursor.getString(cursor.getColumnIndexOrThrow("second_prizes"));
					prizes_3 = cursor.getString(cursor.getColumnIndexOrThrow("third_prizes"));
					prizes_4 = cursor.getString(cursor.getColumnIndexOrThrow("fourth_prizes"));
				} else {
					String result = cursor.getString(cursor.getColumnIndexOrThrow("winning"));
					String[] drawNumbers = result.split("-");
					// Fixed offsets split the dash-joined string into four groups; a shorter
					// string throws, and the catch leaves the row partly bound.
					prizes_2 = result.substring(12, 29);
					prizes_3 = result.substring(30, 41);
					prizes_4 = result.substring(42);
					winningNumbers = result.substring(0, 11);
					
					int even = 0, odd = 0, big = 0, small = 0, n;
					// The first 20 numbers are tallied; a number above 40 counts as big, and 40 or
					// below as small.
					for (int i=0; i<20; i++) {
						n = Integer.parseInt(drawNumbers[i]);
						if (n % 2 > 0) odd++; else even++;
						if (n > 40) big++; else small++;
					}
					
					dateString = dateString.replace(" ", "\n@");
					// A tie appends Hòa; otherwise the larger side is appended with its count, so
					// 11 odd against 9 even appends Lẻ (11).
					if (even == odd) {
						dateString += "\nHòa";
					} else {
						dateString += (even > odd) ? ("\nChẵn (" + even + ")") : ("\nLẻ (" + odd + ")");
					}
					if (big == small) {
						dateString += "\nHòa";
					} else {
						dateString += (big > small) ? ("\nLớn (" + big + ")") : ("\nNhỏ (" + small + ")");
					}
				}
				AppUtils.bindThreeBallRows(container2, prizes_2, prizes_3, prizes_4);
				break;
			default:
				winningNumbers = null;
			}
			
			// Zero-padded to six digits: draw 123 becomes #000123.
			String drawDateString = (useTimesLabel) ? ("Lần #" + String.format(Locale.getDefault(), "%06d", drawNumber)) : 
													  ("Kỳ #" + String.format(Locale.getDefault(), "%06d", drawNumber));
			
			// getDayOfWeek is treated as 1-based, hence the -1 when indexing shortWeekdayNames.
			String info = drawDateString + "\n" + AppUtils.shortWeekdayNames[AppUtils.getDayOfWeek(drawDate)-1] + ", " + dateString;
				
			TextView drawInfor = (TextView) view.findViewById(R.id.DrawNumber);
			drawInfor.setText(info);
			drawInfor.setTextColor(AppUtils.ballColors[AppUtils.gameType]);
            AppUtils.bindSingleBalls((RelativeLayout) view, winningNumbers );
		} catch (Exception e) {}
	}

}
