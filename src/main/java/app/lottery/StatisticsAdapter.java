/*
 * Adapts statsHolder.groups into an expandable list, where each group is a set size and each child
 * is one NumberStat. A group's indexes list, when present, chooses and orders which of its items
 * appear; when it is null, every item appears in order. Child rows show up to seven numbers as
 * styled balls, the number of appearances, and the days since the set last won. The last-win date
 * is queried on first display and stored in stat.lastDrawDate.
 */
package app.lottery;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tk.vietlottmega645.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lottery.AppUtils;

public final class StatisticsAdapter extends BaseExpandableListAdapter
{
	// holder cho statistics
	public final StatisticPanel statsHolder;
	public final Context context;

	// constructor
	public StatisticsAdapter(StatisticPanel statisticHolder, Context context)
	{
		// holder của tab thống kê
		this.statsHolder = statisticHolder;
		// context
		this.context = context;
	}

	// số phần tử con
	@Override
	public int getChildrenCount(int groupPosition)
	{
		// Without indexes the group shows all items; with indexes it shows only as many children
		// as there are index entries.
		if (statsHolder.groups.get(groupPosition).indexes == null)
		{
			return statsHolder.groups.get(groupPosition).items.size();
		}
		return statsHolder.groups.get(groupPosition).indexes.size();
	};

	// lấy phần tử nhóm
	@Override
	public Object getGroup(int groupPosition)
	{
		return statsHolder.groups.get(groupPosition);
	};

	// số nhóm
	@Override
	public int getGroupCount()
	{
		return statsHolder.groups.size();
	};

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	};

	// view
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		View currentView;
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			currentView = inflater.inflate(R.layout.medium_header_layout, parent, false);
		}
		else
		{
			currentView = convertView;
		}
		// text view bên trái
		TextView leftTextView = currentView.findViewById(R.id.TicketDrawDate);
		// text view bên phải
		TextView rightTextView = currentView.findViewById(R.id.WinNumberTextView);
		leftTextView.setTextColor(AppUtils.ballColors[AppUtils.gameType]);
		rightTextView.setTextColor(AppUtils.ballColors[AppUtils.gameType]);
		// tên nhóm
		String name = String.format(Locale.getDefault(),"Bộ %02d số", statsHolder.groups.get(groupPosition).numberCount);
		leftTextView.setText(name);
		int count;
		if (statsHolder.groups.get(groupPosition).indexes == null) count = statsHolder.groups.get(groupPosition).items.size();
		else count = statsHolder.groups.get(groupPosition).indexes.size();
		// A visible child count of 7 gives "007".
		name = String.format(Locale.getDefault(),"%03d", count);
		rightTextView.setText(name);
		return currentView;
	};

	// lấy phần tử con
	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		if (statsHolder.groups.get(groupPosition).indexes == null)
		{
			return statsHolder.groups.get(groupPosition).items.get(childPosition);
		}
		// Maps a child position to an item position: with indexes [4, 1], child 0 shows items[4].
		int itemIndex = statsHolder.groups.get(groupPosition).indexes.get(childPosition);
		return statsHolder.groups.get(groupPosition).items.get(itemIndex);
	};

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	};

	// lấy view
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		View currentView;
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			currentView = inflater.inflate(R.layout.advance_statistic_item_layout, parent, false);
			// The click listener is attached only when the view is inflated. Recycled views keep
			// it, and the numbers tag set below tells rows apart.
			currentView.setOnClickListener(statsHolder.rowClickListener);
		}
		else
		{
			currentView = convertView;
		}
		// item thống kê
		NumberStat stat;
		if (statsHolder.groups.get(groupPosition).indexes == null)
		{
			stat = statsHolder.groups.get(groupPosition).items.get(childPosition);
		}
		else
		{
			int itemIndex = statsHolder.groups.get(groupPosition).indexes.get(childPosition);
			stat = statsHolder.groups.get(groupPosition).items.get(itemIndex);
		}
		currentView.setTag(stat.numbers);
		// views số
		TextView[] numTextViews = new TextView[7];
		// number texts
		String[] numbers = stat.numbers.split(" ");
		// number text view
		numTextViews[0] = currentView.findViewById(R.id.Number01);
		// number text view
		numTextViews[1] = currentView.findViewById(R.id.Number02);
		numTextViews[2] = currentView.findViewById(R.id.Number03);
		numTextViews[3] = currentView.findViewById(R.id.Number04);
		numTextViews[4] = currentView.findViewById(R.id.Number05);
		numTextViews[5] = currentView.findViewById(R.id.Number06);
		numTextViews[6] = currentView.findViewById(R.id.Number07);
		// Numbers beyond the seventh are not shown, and unused ball views are hidden with GONE.
		for (int i = 0; i < 7; i++)
		{
			if (i < numbers.length)
			{
				// hiện số lên
				numTextViews[i].setText(numbers[i]);
				// style view
				AppUtils.styleBall(numTextViews[i]);
				// hiện view
				numTextViews[i].setVisibility(View.VISIBLE);
			}
			else
			{
				// ẩn view
				numTextViews[i].setVisibility(View.GONE);
			}
		}
		// text view
		TextView middleTextView = currentView.findViewById(R.id.Times);
		// số lần
		middleTextView.setText(String.format(Locale.getDefault(),"%02d lần", stat.count));
		middleTextView.setTextColor(AppUtils.ballColors[AppUtils.gameType]);
		// text view
		TextView rightTextView = currentView.findViewById(R.id.TimesDifference);
		// if value not computed yet
		if (stat.lastDrawDate == 0)
		{
			String whereQueryString = "";
			numbers = stat.numbers.split(" ");
			for (String number : numbers)
			{
				if (number.length() == 1)
				{
					// Pads single digits, so the set "5 12" becomes the conditions LIKE '%05%' AND
					// LIKE '%12%'.
					number = "0" + number;
				}
				whereQueryString += " AND winning LIKE '%" + number + "%'";
			}
			// Removes the leading " AND " so the WHERE clause starts with a condition.
			whereQueryString = whereQueryString.replaceFirst(" AND ", "");
			// query statement
			Cursor cursor;
			// xổ số
			if (AppUtils.gameType == 0)
			{
				cursor = AppUtils.queryDatabase("SELECT _id, draw_date, winning_number as winning FROM results_info where " + whereQueryString + " ORDER BY draw_date DESC LIMIT 1");
			}
			// power lottery
			else
			{
				// For non-zero game types the special number is appended after a dash, so it can
				// match the search as well.
				cursor = AppUtils.queryDatabase("SELECT _id, draw_date, (winning_number||'-'||special_number) as winning FROM power_results_info where " + whereQueryString + " ORDER BY draw_date DESC LIMIT 1");
			}
			long drawDate;
			// not null
			if (cursor != null)
			{
				// if any data found
				if (cursor.moveToFirst())
				{
					// Descending order with LIMIT 1 makes this the most recent matching draw.
					drawDate = cursor.getLong(cursor.getColumnIndexOrThrow("draw_date"));
				}
				// not found
				else
				{
					drawDate = 0;
				}
				// đóng cursor
				cursor.close();
			}
			// null
			else
			{
				drawDate = 0;
			}
			stat.lastDrawDate = drawDate;
		}

		long millis;
		// thời gian từ lần xuất hiện gần nhất
		if (stat.lastDrawDate == 0)
		{
			millis = 0;
		}
		else
		{
			millis = System.currentTimeMillis() - stat.lastDrawDate;
		}
		// toDays truncates, so 36 hours gives "1 ngày".
		String values = String.valueOf(TimeUnit.MILLISECONDS.toDays(millis)) + " ngày";
		// không tìm thấy
		if (stat.lastDrawDate == 0)
		{
			values = "... ngày";
		}
		rightTextView.setText(values);
		rightTextView.setTextColor(AppUtils.ballColors[AppUtils.gameType]);
		// return view
		return currentView;
	};
	// có thể chọn đc ko
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		// Rows are not selectable; clicks go through rowClickListener instead.
		return false;
	};

	@Override
	public boolean hasStableIds()
	{
		return false;
	};
}
