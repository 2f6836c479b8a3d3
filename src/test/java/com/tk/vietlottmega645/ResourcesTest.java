/*
 * Inflates each medium and big row layout and checks that every view id the code looks up is there
 * with the expected type, failing with the id's entry name otherwise. check inflates a layout and
 * tests id-class pairs. The test walks a table of layout pairs, once for the medium column and
 * once for the big one. A last check compares the Numbers text size of the big ticket row with the
 * normal one.
 */
package com.tk.vietlottmega645;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The medium and big rows (row size setting) hold their views under the types the code
 * casts to. The normal rows, pages and menus are reached by the other tests through the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Layouts inflate through AppTheme so the theme attributes they reference resolve.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View check(int layout, Object... idsAndTypes) {
        ViewGroup parent = new FrameLayout(context);
        // The FrameLayout parent gives the root its layout params, while attachToRoot false keeps
        // it unattached.
        View root = LayoutInflater.from(context).inflate(layout, parent, false);
        // idsAndTypes must hold pairs: an id at each even index and the expected Class right after
        // it.
        for (int i = 0; i < idsAndTypes.length; i += 2) {
            View view = root.findViewById((Integer) idsAndTypes[i]);
            assertTrue(context.getResources().getResourceEntryName((Integer) idsAndTypes[i]),
                    ((Class<?>) idsAndTypes[i + 1]).isInstance(view));
        }
        return root;
    }

    @Test
    public void mediumAndBigRowsHoldTheirViews() {
        // Each row holds the medium layout at index 0 and the big one at index 1; size picks the
        // column.
        int[][] rows = {
                {R.layout.medium_history_list_item_layout, R.layout.big_history_list_item_layout},
                {R.layout.medium_header_layout, R.layout.big_header_layout},
                {R.layout.medium_ticket_item_layout, R.layout.big_ticket_item_layout},
                {R.layout.medium_random_item_layout, R.layout.big_random_item_layout},
                {R.layout.medium_statistic_list_item_layout, R.layout.big_statistic_list_item_layout},
                {R.layout.keno_medium_statistic_list_item_layout, R.layout.keno_big_statistic_list_item_layout}};
        for (int size = 0; size < 2; size++) {
            // The history row's root must be a RelativeLayout, or this cast throws before any
            // assertion.
            RelativeLayout row = (RelativeLayout) check(rows[0][size], R.id.DrawNumber, TextView.class,
                    R.id.No001, RoundedBackgroundsTextView.class, R.id.gradientTextView, GradientTextView.class,
                    R.id.No0022, RoundedBackgroundsTextView.class, R.id.No0032, RoundedBackgroundsTextView.class);
            assertTrue(row.findViewById(R.id.Container02) instanceof RelativeLayout);
            check(rows[1][size], R.id.TicketDrawDate, TextView.class, R.id.WinNumberTextView, TextView.class);
            check(rows[2][size], R.id.DateTextView, TextView.class, R.id.Numbers, TextView.class,
                    R.id.AutoTextView, TextView.class, R.id.EqualTextView, TextView.class,
                    R.id.EditButton, Button.class, R.id.DeleteButton, Button.class, R.id.CompareButton, Button.class);
            check(rows[3][size], R.id.DateTextView, TextView.class, R.id.Numbers, TextView.class,
                    R.id.EqualTextView, TextView.class, R.id.checkBox, CheckBox.class, R.id.CompareButton, Button.class);
            check(rows[4][size], R.id.Number, TextView.class, R.id.Times, TextView.class,
                    R.id.LastDrawDate, TextView.class, R.id.progressBar, ProgressBar.class);
            check(rows[5][size], R.id.Number, TextView.class, R.id.Times, TextView.class,
                    R.id.LastDrawDate, TextView.class, R.id.progressBar, ProgressBar.class, R.id.dotLine, LineDotView.class);
        }
        // the sizes differ in text size only
        float normal = ((TextView) check(R.layout.ticket_item_layout).findViewById(R.id.Numbers)).getTextSize();
        float big = ((TextView) check(R.layout.big_ticket_item_layout).findViewById(R.id.Numbers)).getTextSize();
        assertTrue(big > normal);
    }
}
