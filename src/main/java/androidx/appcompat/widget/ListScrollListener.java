package androidx.appcompat.widget;

import android.widget.AbsListView;

import app.lottery.MainPagerAdapter;

/** The app's list scroll listeners merged into one class, switched on kind. */
public final class ListScrollListener implements AbsListView.OnScrollListener {
    /**
     * Picks the behaviour. Only kind 1 acts, and its target must then be the MainPagerAdapter
     * whose pages own the three buttons.
     */
    public final int kind;
    public final Object target;

    public ListScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (kind) {
            case 1:
                // Main pages: the floating buttons get out of the way while a list scrolls and
                // come back when it stops.
                MainPagerAdapter pagerAdapter = (MainPagerAdapter) target;
                // Touch scrolling and flinging both count as moving, so all three buttons stay
                // hidden until the list is idle again.
                if (scrollState == SCROLL_STATE_IDLE) {
                    pagerAdapter.statisticsPage.timeSlotButton.show();
                    pagerAdapter.ticketPage.addTicketButton.show();
                    pagerAdapter.randomPage.addButton.show();
                } else {
                    pagerAdapter.statisticsPage.timeSlotButton.hide();
                    pagerAdapter.ticketPage.addTicketButton.hide();
                    pagerAdapter.randomPage.addButton.hide();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scroll positions are ignored; only changes of scroll state matter.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
