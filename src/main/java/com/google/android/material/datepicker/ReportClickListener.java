package com.google.android.material.datepicker;

import android.view.View;

import app.lottery.StatisticPanel;

/** The app's click listeners merged into one class, switched on kind. */
public final class ReportClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ReportClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 4 acts; a listener built with any other kind ignores clicks.
        switch (kind) {
            case 4:
                // nút Report: tìm lại các bộ số
                ((StatisticPanel) target).refreshStatistic();
                break;
            default:
                break;
        }
    }
}
