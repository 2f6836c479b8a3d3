/*
 * Lists the 80 keno numbers with when each was drawn within one day's window. The constructor
 * creates records labelled "01" to "80" and fills them through loadDrawDates, which also records
 * the largest count. Binding turns each record's times into a progress bar scaled to that largest
 * count, the minutes since the latest draw, the count itself and dot positions on a line view.
 */
package app.lottery;

import lottery.AppUtils;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tk.vietlottmega645.R;

import sorting.NumberComparator;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class KenoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public final ArrayList<DrawRecord> items;
	/**
	 * maxDrawCount is the highest draw count among all 80 numbers and serves as every row's
	 * progress maximum.
	 */
	public int maxDrawCount, counter;
	public final NumberComparator comparator;
	public boolean loaded;
	public boolean descending;
	public int sortColumn;

	public KenoListAdapter()
	{
		comparator = new NumberComparator(2, this);
		items = new ArrayList<>();

		for(int i = 0; i < 80; i++)
		{
			DrawRecord record = new DrawRecord();
			record.label = String.format(Locale.US, "%02d", i + 1);
			items.add(record);
		}

		loadDrawDates(0);
	}

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		// Row size 1 or 2 picks the medium or big layout; anything else uses the plain row.
		int statisticMode = AppUtils.rowSize;

		return new NumberViewHolder(LayoutInflater.from(parent.getContext()).inflate
			((
			 statisticMode == 1 ? R.layout.keno_medium_statistic_list_item_layout :
			 statisticMode == 2 ? R.layout.keno_big_statistic_list_item_layout : R.layout.keno_list_item_layout), parent, false));
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		NumberViewHolder keyNumberViewHolder = (NumberViewHolder) holder;
		keyNumberViewHolder.numberText.setText(items.get(position).label);
		AppUtils.styleBall(keyNumberViewHolder.numberText);

		// Rows with no draws reset every field, because a recycled holder may still show another
		// number's values.
		if (items.get(position).timestamps != null && items.get(position).timestamps.length > 0)
		{
			keyNumberViewHolder.progressBar.setMax(maxDrawCount);
			keyNumberViewHolder.progressBar.setProgress(items.get(position).timestamps.length);
			// The query sorts times in ascending order, so the last entry is the latest draw.
			long diff = System.currentTimeMillis() - items.get(position).timestamps[items.get(position).timestamps.length - 1];
			keyNumberViewHolder.lastDrawDateText.setText(TimeUnit.MILLISECONDS.toMinutes(diff) + " ph\u00fat");
			keyNumberViewHolder.timesText.setText(items.get(position).timestamps.length + "");

			if (keyNumberViewHolder.dotLineView.dotPositions == null || keyNumberViewHolder.dotLineView.dotPositions.length != items.get(position).timestamps.length)
			{
				keyNumberViewHolder.dotLineView.dotPositions = new float[items.get(position).timestamps.length];
			}

			for (int i = 0; i < items.get(position).timestamps.length; i++)
			{
				String date = AppUtils.formatTime(items.get(position).timestamps[i]);
				// The first two characters are read as the hour and the text from index 3 as
				// minutes, so 09:30 becomes 3 + 30/60 = 3.5 hours after 06:00.
				keyNumberViewHolder.dotLineView.dotPositions[i] = Integer.parseInt(date.substring(0, 2)) - 6;
				keyNumberViewHolder.dotLineView.dotPositions[i] += Float.parseFloat(date.substring(3)) / 60;
			}
		}
		else
		{
			keyNumberViewHolder.dotLineView.dotPositions = null;
			keyNumberViewHolder.progressBar.setProgress(0);
			keyNumberViewHolder.lastDrawDateText.setText("---");
			keyNumberViewHolder.timesText.setText("0");
		}
	}

	@Override
	public final int getItemCount()
	{
		return items != null ? 80 : 0;
	}

	/**
	 * Refills each record's timestamps for draws between 06:00 and 22:00 after startTime (offsets
	 * of 21,600,000 and 79,200,000 ms) and rebuilds maxDrawCount from zero. A startTime of 0
	 * stands for the start of today, parsed back from the formatted current date.
	 */
	public final void loadDrawDates(long startTime)
	{
		maxDrawCount = 0;
		Cursor c = null;

		if (startTime == 0)
		{
			startTime = AppUtils.parseDate(AppUtils.formatDate(false, System.currentTimeMillis()), false);
		}

		for (int i = 0; i < items.size(); i++)
		{
			// The label is matched as a substring of winning_number.
			c = AppUtils.queryDatabase("Select draw_date from keno_results_info where winning_number like '%" + items.get(i).label + "%' AND draw_date>" + (startTime + 21600000L) + " AND draw_date<" + (startTime + 79200000L) + " ORDER BY draw_date");

			if(c != null)
			{
				// The array is sized to the row count: the first row fills index 0 and each later
				// row the next index.
				items.get(i).timestamps = new long[c.getCount()];

				if (c.getCount() > maxDrawCount)
				{
					maxDrawCount = c.getCount();
				}
				if (c.moveToFirst())
				{
					items.get(i).timestamps[0] = c.getLong(c.getColumnIndexOrThrow("draw_date"));

					int count = 0;

					while (c.moveToNext())
					{
						items.get(i).timestamps[++count] = c.getLong(c.getColumnIndexOrThrow("draw_date"));
					}
				}
				c.close();
			}
		}
	}
}
