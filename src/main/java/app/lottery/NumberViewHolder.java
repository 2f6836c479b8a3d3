/*
 * Holds the views of one keno row, looked up once by id: the number, its draw count, minutes since
 * the last draw, a progress bar and a dot line.
 */
package app.lottery;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tk.vietlottmega645.LineDotView;
import com.tk.vietlottmega645.R;

public final class NumberViewHolder extends RecyclerView.ViewHolder
{
    public final TextView numberText, timesText, lastDrawDateText;
    public final ProgressBar progressBar;
    public final LineDotView dotLineView;

    public NumberViewHolder(View rootView)
    {
        super(rootView);

        // Each row layout the adapter inflates must contain all five ids.
        numberText = rootView.findViewById(R.id.Number);
        progressBar = rootView.findViewById(R.id.progressBar);
        lastDrawDateText = rootView.findViewById(R.id.LastDrawDate);
        dotLineView = rootView.findViewById(R.id.dotLine);
        timesText = rootView.findViewById(R.id.Times);
    }
}
