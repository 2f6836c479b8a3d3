/*
 * Click handler for KenoActivity whose mode picks the action: mode 0 moves the shown date one day
 * back or forward and reloads the draw list, and any other mode opens the activity's popup menu.
 */
package app.lottery;

import lottery.AppUtils;
import android.view.View;

import com.google.android.gms.internal.ads.br;
import com.tk.vietlottmega645.KenoActivity;

public final class DateNavigationListener implements View.OnClickListener {
   public final KenoActivity activity;
   public final int mode;

   public DateNavigationListener(KenoActivity activity, int id) {
      this.mode = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            KenoActivity act = this.activity;
            long currentDate = AppUtils.parseDate(act.dateTextView.getText().toString(), false);
            // The next button adds 24 hours in milliseconds, and any other view clicked in mode 0
            // subtracts it. The date text, the calendar and the adapter all receive that same new
            // value.
            currentDate = view.equals(act.nextButton) ? currentDate + 24L * 60 * 60 * 1000 : currentDate - 24L * 60 * 60 * 1000;
            act.dateTextView.setText(AppUtils.formatDate(false, currentDate));
            act.calendar.setTimeInMillis(currentDate);
            act.adapter.loadDrawDates(currentDate);
            act.kenoRecyclerView.post(new br(9, this));
            break;
        default:
            this.activity.popupMenu.show();
            break;
      }

    }
}
