/*
 * Reorders the shared draw list whenever the sort spinner changes, then tells the adapter to
 * redraw.
 */
package app.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.tk.vietlottmega645.ResultCompareActivity;

import java.util.Collections;

public final class SortSelectListener implements AdapterView.OnItemSelectedListener {
    public final ResultCompareActivity activity;
    public final CompareAdapter adapter;

    public SortSelectListener(ResultCompareActivity resultCompareActivity, CompareAdapter compareAdapter) {
        activity = resultCompareActivity;
        adapter = compareAdapter;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int spinnerPosition, long position) {
        // Position 0 sorts by date and any other position sorts by matches; an exception from the
        // match sort is ignored and leaves the list in whatever order the sort reached.
        if (spinnerPosition == 0)
            Collections.sort(activity.drawList, activity.dateComparator);
        else {
            try {
                Collections.sort(activity.drawList, activity.matchComparator);
            } catch (Exception e) {
            }
        }

        // Needed because the adapter shows this same list object, so the new order appears only
        // after this call.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) { }
}
