/*
 * Records each checkbox toggle in the adapter's checkedItems, keyed by the button's Integer tag;
 * RandomDeleteConfirmListener later deletes the rows marked true.
 */
package app.lottery;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	public final RandomTicketCursorAdapter adapter;
	
	public CheckChangeListener(RandomTicketCursorAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		adapter.checkedItems.put((Integer)button.getTag(), isChecked);
	}

}
