package l5;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.lottery.StatisticsView;

/** The app's pull-to-refresh listeners merged into one class, switched on kind. */
public final class StatisticsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * value must be the page's SwipeRefreshLayout.
     */
    public final Object owner;
    public final int kind;
    public final Object value;

    public StatisticsRefreshListener(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 12:
                // Statistics: recount from the stored draws; the list comes back in number order.
                StatisticsView statisticsView = (StatisticsView) owner;
                statisticsView.loadStatistics();
                statisticsView.updateSortHeaders(1, false);
                ((SwipeRefreshLayout) value).setRefreshing(false);
                break;
            default:
                break;
        }
    }
}
