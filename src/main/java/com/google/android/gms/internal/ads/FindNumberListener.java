package com.google.android.gms.internal.ads;

import android.content.DialogInterface;
import android.widget.EditText;

import app.lottery.NumberHits;
import app.lottery.StatisticsView;

/** The app's dialog button listeners merged into one class, switched on kind. */
public final class FindNumberListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Object value;
    public final int kind;

    public FindNumberListener(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                // Statistics "find a number": scrolls the list to the row of the entered number,
                // wherever the current sort has put it.
                StatisticsView statisticsView = (StatisticsView) owner;
                // Input that is empty or not a whole number is ignored and the list stays where it
                // is.
                int number;
                try {
                    number = Integer.parseInt(((EditText) value).getText().toString());
                } catch (NumberFormatException e) {
                    break;
                }
                // Row positions match list indices. The first row whose stored number parses equal
                // wins, and if none matches nothing moves. A row number that isn't numeric throws
                // here.
                for (int i = 0; i < statisticsView.items.size(); i++) {
                    if (Integer.parseInt(((NumberHits) statisticsView.items.get(i)).number) == number) {
                        statisticsView.statisticList.setSelection(i);
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }
}
