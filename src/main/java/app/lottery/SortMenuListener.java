/*
 * Handles the sort popup menu of KenoActivity. It updates the clicked item's check mark and reads
 * the sort column and direction back from the menu's check states. It stores both on the
 * activity's adapter, sorts the adapter's items in place with its comparator, and then posts a
 * runnable to the recycler view, which runs later on the UI message queue.
 */
package app.lottery;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.gms.internal.ads.br;
import com.tk.vietlottmega645.KenoActivity;
import com.tk.vietlottmega645.R;

import java.util.Collections;

public final class SortMenuListener implements PopupMenu.OnMenuItemClickListener {
   public final KenoActivity activity;

   public SortMenuListener(KenoActivity activity) {
      this.activity = activity;
   }

   @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        // The descending item toggles on each click; any other item is simply checked.
        if(itemId == R.id.DescOrder) {
            item.setChecked(item.isChecked() ^ true);
        } else {
            item.setChecked(true);
        }

        KenoActivity act = this.activity;
        act.popupMenu.getMenu().findItem(R.id.KenoNumber).isChecked();
        // Column 1 is the default, 2 applies when DrawTimes is checked, and 3 applies when
        // LastDrawTime is checked. Column 3 wins if both are checked.
        int sortColumn = act.popupMenu.getMenu().findItem(R.id.DrawTimes).isChecked() ? 2 : 1;

        if(act.popupMenu.getMenu().findItem(R.id.LastDrawTime).isChecked()) {
            sortColumn = 3;
        }

        MenuItem descItem = act.popupMenu.getMenu().findItem(R.id.DescOrder);
        KenoListAdapter listAdapter = act.adapter;
        boolean descending;
        if(descItem.isChecked()) {
            descending = true;
        } else {
            descending = false;
        }

        listAdapter.descending = descending;
        listAdapter.sortColumn = sortColumn;
        Collections.sort(listAdapter.items, listAdapter.comparator);
        act.kenoRecyclerView.post(new br(10, this));
        return true;
    }
}
