/*
 * Posted to run later and refresh an AlertController's scroll indicators, with index choosing
 * which of its scroll containers is measured.
 */
package app.ui;

import android.view.View;

public final class DeferredCallback implements Runnable {
    public final int index;
    public final AlertController owner;
    public final View target;
    public final View anchor;

    public DeferredCallback(AlertController alertController, View view, View view2, int i) {
        this.index = i;
        this.owner = alertController;
        this.target = view;
        this.anchor = view2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Index 0 uses the scroll view; any other index uses the list view, with target and anchor
        // passed on unchanged.
        switch (this.index) {
            case 0:
                AlertController.updateScrollIndicators(this.owner.scrollView, this.target, this.anchor);
                break;
            default:
                AlertController.updateScrollIndicators(this.owner.listView, this.target, this.anchor);
                break;
        }
    }
}
