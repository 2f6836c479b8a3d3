/*
 * Keeps an AlertController's two scroll indicator views in step with a list by refreshing them on
 * every scroll callback.
 */
package app.ui;

import android.view.View;
import android.widget.AbsListView;

public final class ScrollListener implements AbsListView.OnScrollListener {
    public final View first;
    public final View second;

    public ScrollListener(View first, View second) {
        this.first = first;
        this.second = second;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        AlertController.updateScrollIndicators(absListView, this.first, this.second);
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }
}
