/*
 * Builds the ticket screen: an expandable list with one group per draw date, newest first, read
 * from the table for the current game type, plus an add button. The constructor also creates the
 * shared ticket dialog that the long-press listener opens. refreshAndExpand re-queries the groups
 * and expands the one matching a given draw date.
 */
package app.lottery;

import lottery.AppUtils;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tk.vietlottmega645.R;

public final class TicketPanel
{
	public final TicketCursorAdapter adapter;
	public final FloatingActionButton addTicketButton;
	public final ViewGroup fragmentLayout;
	public final ExpandableListView ticketList;

	public TicketPanel(Context context)
	{
		// Set before the listeners are attached, because the long-press listener uses this global
		// dialog.
		AppUtils.ticketDialog = new TicketDialog(context);

		// It is inflated with no parent, so the caller must attach fragmentLayout itself.
		fragmentLayout = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.ticket_layout, null);
		ticketList = fragmentLayout.findViewById(R.id.TicketList);
		Cursor c = null;

		if (AppUtils.gameType == 0)
		{
			c = AppUtils.queryDatabase("Select _id, draw_date from tickets GROUP BY draw_date ORDER BY draw_date DESC");
		}
		else
		{
			c = AppUtils.queryDatabase("Select _id, draw_date from power_tickets GROUP BY draw_date ORDER BY draw_date DESC");
		}

		adapter = new TicketCursorAdapter(context, c);
		ticketList.setAdapter(adapter);

		addTicketButton = fragmentLayout.findViewById(R.id.AddTichketButton);
		addTicketButton.setOnClickListener(new androidx.appcompat.widget.c_2(this, 5, context));
		addTicketButton.setOnLongClickListener(new ShowDialogLongClickListener());
	}

	public final void refreshAndExpand(String text)
	{
		Cursor c = null;
		if(AppUtils.gameType == 0)
		{
			c = AppUtils.queryDatabase("Select _id, draw_date from tickets GROUP BY draw_date ORDER BY draw_date DESC");
			adapter.changeCursor(c);
		}
		else
		{
			c = AppUtils.queryDatabase("Select _id, draw_date from power_tickets GROUP BY draw_date ORDER BY draw_date DESC");
			adapter.changeCursor(c);
		}

		// Text that is not numeric throws NumberFormatException; "0" refreshes without expanding a
		// group.
		long drawDate = Long.valueOf(text);

		if(drawDate != 0)
		{
			if(AppUtils.gameType == 0)
			{
				// A separate cursor is used for the search so the adapter's cursor keeps its
				// position; group positions line up because both use the same query and order.
				c = AppUtils.queryDatabase("Select _id, draw_date from tickets GROUP BY draw_date ORDER BY draw_date DESC");
			}
			else
			{
				c = AppUtils.queryDatabase("Select _id, draw_date from power_tickets GROUP BY draw_date ORDER BY draw_date DESC");
			}

			int pos = 0;

			while(c.moveToNext())
			{
				if (drawDate == c.getLong(c.getColumnIndex("draw_date")))
				{
					ticketList.expandGroup(pos);
					break;
				}

				pos++;
			}
			c.close();
		}
	}


}
