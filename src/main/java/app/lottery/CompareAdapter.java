/*
 * Binds each compared draw in the activity's list to a row that shows its padded draw number, its
 * weekday and date, the highlighted ticket numbers and the match text.
 */
package app.lottery;

import lottery.AppUtils;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tk.vietlottmega645.R;
import com.tk.vietlottmega645.ResultCompareActivity;

import java.util.Locale;

import app.ui.ButtonClickListener;

/**
 * Shows activity.drawList directly. The list is shared with the activity, so sorting there followed
 * by notifyDataSetChanged reorders the rows.
 */
public final class CompareAdapter extends ArrayAdapter<CompareEntry> {
    public final ResultCompareActivity activity;
    public final ButtonClickListener itemClickListener;
    public final LayoutInflater inflater;

    public CompareAdapter(ResultCompareActivity activity, Context context) {
        // The layout id -1 is never used, because getView inflates its own layout.
        super(context, -1, activity.drawList);
        itemClickListener = new ButtonClickListener(9, this);

        this.activity = activity;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final View getView(int pos, View convertView, ViewGroup parent) {
        String extra;
        if (convertView == null) {
            // The click listener is attached only when a row is first inflated; recycled rows keep
            // it.
            convertView = inflater.inflate(R.layout.compare_item_layout, parent, false);
            convertView.setOnClickListener(itemClickListener);
        }

        TextView drawDate = convertView.findViewById(R.id.DateTextView);

        // %05d pads the draw number to five digits, so 42 becomes 00042.
        extra = "K\u1ef3 #" + String.format(Locale.getDefault(), "%05d", activity.drawList.get(pos).drawNumber) + "\n";

        // The weekday index is getDayOfWeek minus one, so a day value of 1 reads the first short
        // name.
        drawDate.setText(extra + AppUtils.shortWeekdayNames[AppUtils.getDayOfWeek(activity.drawList.get(pos).drawTime) - 1] + ", " + AppUtils.formatDate(false, activity.drawList.get(pos).drawTime));

        extra = AppUtils.formatDate(false, activity.drawList.get(pos).drawTime) + ":";
        extra += activity.drawList.get(pos).drawNumber;
        // The tag is the formatted date, a colon and the raw draw number, for example the date
        // text followed by ":42".
        convertView.setTag(extra);

        TextView txtNumbers = convertView.findViewById(R.id.Numbers);
        TextView txtSubString = convertView.findViewById(R.id.EqualTextView);

        // numbers[0] holds HTML; API 24 and up use the legacy-mode overload through VersionCompat,
        // while older versions use the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            txtNumbers.setText(VersionCompat.fromHtml(activity.drawList.get(pos).numbers[0]));
        else
            txtNumbers.setText(android.text.Html.fromHtml(activity.drawList.get(pos).numbers[0]));

        // numbers[1] is shown as plain text.
        txtSubString.setText(activity.drawList.get(pos).numbers[1]);

        return convertView;
    }
}
