package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.lottery.ResultInfo;

import java.util.ArrayList;

import lottery.AppUtils;

/** Number summary list: one row per draw holding the number(s), its date and its numbers. */
public final class NumberDetailAdapter extends ArrayAdapter<ResultInfo> {

    public NumberDetailAdapter(Context context, ArrayList<ResultInfo> results) {
        // text1 is the field the base adapter fills from toString. getView then overwrites both
        // lines.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, results);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The super view honours convertView recycling, so both text lines must be set again for
        // every position.
        View view = super.getView(position, convertView, parent);
        ResultInfo result = getItem(position);
        // Keno draws many times a day, so its rows also show the time.
        ((TextView) view.findViewById(android.R.id.text1)).setText(AppUtils.formatDate(AppUtils.gameType == 4, result.drawDate));
        ((TextView) view.findViewById(android.R.id.text2)).setText(result.numbers);
        return view;
    }
}
