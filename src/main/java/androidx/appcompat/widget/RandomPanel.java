package androidx.appcompat.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import app.lottery.ActionClickListener;
import app.lottery.RandomTicketCursorAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tk.vietlottmega645.R;

import lottery.AppUtils;

/**
 * Kind 10: the random-numbers page ("Số ngẫu nhiên"). Generated tickets of the current game,
 * grouped by draw date, with the count spinners, select-all, delete and generate controls.
 */
public final class RandomPanel {
    public final ViewGroup root;
    public final ExpandableListView listView;
    public final RandomTicketCursorAdapter adapter;
    public final Spinner ticketCountSpinner;
    public final Spinner ballCountSpinner;
    public final CheckedTextView deleteAllCheck;
    public final FloatingActionButton addButton;

    public RandomPanel(Context context, int kind) {
        // Inflated without a parent, so the root's XML layout params are ignored until root is
        // added to a container.
        root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.random_layout, null);
        listView = root.findViewById(R.id.RandomList);
        // The adapter starts from the group cursor: one row per draw date, newest first.
        adapter = new RandomTicketCursorAdapter(context, queryGroups());
        listView.setAdapter(adapter);
        ticketCountSpinner = root.findViewById(R.id.ticketCountSpinner);
        ballCountSpinner = root.findViewById(R.id.ballCountSpinner);
        // Six numbers, a plain ticket, is the default.
        ballCountSpinner.setSelection(1);
        deleteAllCheck = root.findViewById(R.id.deleteAllCheck);
        deleteAllCheck.setOnClickListener(new ActionClickListener(this, 0));
        root.findViewById(R.id.DeleteButton).setOnClickListener(new ActionClickListener(this, 1));
        // The add button generates the tickets.
        addButton = root.findViewById(R.id.AddButton);
        addButton.setOnClickListener(new ActionClickListener(this, 2));
    }

    /** Reloads the date groups of the current game's random tickets. */
    public final void reload() {
        // changeCursor also closes the previous group cursor, so nothing may keep using it.
        adapter.changeCursor(queryGroups());
    }

    private static Cursor queryGroups() {
        // gameType 0 reads random_tickets and every other type reads random_power_tickets, the
        // same split the delete listener and the adapter use. _id comes from one row of each date
        // group, because the adapter reads an _id column.
        if (AppUtils.gameType == 0)
            return AppUtils.queryDatabase("Select _id, draw_date from random_tickets GROUP BY draw_date ORDER BY draw_date DESC");
        return AppUtils.queryDatabase("Select _id, draw_date from random_power_tickets GROUP BY draw_date ORDER BY draw_date DESC");
    }
}
