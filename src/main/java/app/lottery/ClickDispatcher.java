/*
 * Click listener for a StatisticsView whose action code picks the work: 0 shows the time-slot
 * popup, 1 sorts by key 3, 2 sorts by key 1, and any other non-zero code sorts by key 2.
 */
package app.lottery;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;

    public final StatisticsView owner;

    public ClickDispatcher(StatisticsView statisticsView, int i) {
        action = i;
        owner = statisticsView;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        StatisticsView statisticsView = owner;
        if (action != 0) {
            if (action == 1) {
                // The header's Integer tag holds its sort state: 0 or 1 sorts and marks the
                // headers with true, 2 does both with false, and any other tag value skips both
                // but still refreshes the list.
                int sortState = (Integer) statisticsView.lastDateHeader.getTag();
                if (sortState == 0 || sortState == 1) {
                    StatisticsView.sortItems(3, statisticsView, true);
                    statisticsView.updateSortHeaders(3, true);
                } else if (sortState == 2) {
                    StatisticsView.sortItems(3, statisticsView, false);
                    statisticsView.updateSortHeaders(3, false);
                }
                // The refresh runs after the sort so the adapter redraws rows in their new order.
                statisticsView.adapter.notifyDataSetChanged();
                return;
            }
            if (action == 2) {
                int sortState = (Integer) statisticsView.numberHeader.getTag();
                if (sortState == 0 || sortState == 1) {
                    StatisticsView.sortItems(1, statisticsView, true);
                    statisticsView.updateSortHeaders(1, true);
                } else if (sortState == 2) {
                    StatisticsView.sortItems(1, statisticsView, false);
                    statisticsView.updateSortHeaders(1, false);
                }
                statisticsView.adapter.notifyDataSetChanged();
                return;
            } else {
                // This fallback branch also catches negative codes and codes above 2.
                int sortState = (Integer) statisticsView.timesHeader.getTag();
                if (sortState == 0 || sortState == 1) {
                    StatisticsView.sortItems(2, statisticsView, true);
                    statisticsView.updateSortHeaders(2, true);
                } else if (sortState == 2) {
                    StatisticsView.sortItems(2, statisticsView, false);
                    statisticsView.updateSortHeaders(2, false);
                }
                statisticsView.adapter.notifyDataSetChanged();
                return;
            }
        }
        // Reached only for action 0, since every other branch returns before this line.
        statisticsView.timeSlotPopup.show();
    }
}
