/*
 * Dialog button listener for deleting saved random tickets: mode 0 only dismisses, and every other
 * mode deletes and then clears the adapter's selection. The table is random_tickets for gameType 0
 * and random_power_tickets otherwise.
 */
package app.lottery;

import lottery.AppUtils;
import android.content.DialogInterface;
import android.util.SparseBooleanArray;

import util.StringUtils;

public final class RandomDeleteConfirmListener implements DialogInterface.OnClickListener {
	
	public final int mode;
	public final RandomTicketCursorAdapter adapter;
	
	public RandomDeleteConfirmListener(RandomTicketCursorAdapter adapter, int mode) {
		this.mode = mode;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (mode) {
		case 0:
			dialog.dismiss();
			break;
		case 1:
		default:
			RandomTicketCursorAdapter adapter = this.adapter;
			boolean selectAll = adapter.deleteAll;
			SparseBooleanArray array = adapter.checkedItems;
			String sql;
			if (selectAll) {
				// With deleteAll, the adapter's filter becomes the where clause; an empty filter
				// deletes the whole table.
				String t = (adapter.filter.length() > 0) ? " where " + adapter.filter : ""; 
				sql = (AppUtils.gameType == 0) ? 			StringUtils.concat("Delete from random_tickets", t) :
							 													   StringUtils.concat("Delete from random_power_tickets", t);
				AppUtils.executeSql(sql);
			} else {
				int i, size = array.size();
				for (i=0; i<size; i++) {
					// Unchecked entries stay in the array as false and are skipped; each true key
					// is a row _id.
					if (array.valueAt(i)) {
						sql = (AppUtils.gameType == 0) ? "Delete from random_tickets where _id=" + array.keyAt(i) :
							   											  "Delete from random_power_tickets where _id=" + array.keyAt(i);
						AppUtils.executeSql(sql);
					}
				}
			}
			adapter.notifyDataSetChanged();
			array.clear();
			dialog.dismiss();
			break;
		}
		
	}

}
