/*
 * ArrayAdapter that draws one row per NumberHits entry: the ball number, a progress bar scaled to
 * the most-hit number, the time since the number last appeared, and its hit count with its share
 * of all draws. Its owner sets maxHits and totalDraws and fills the shared list, as
 * StatisticsView.loadStatistics does, and then calls notifyDataSetChanged. A single click listener
 * serves every row.
 */
package app.lottery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tk.vietlottmega645.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ui.ButtonClickListener;
import lottery.AppUtils;

public final class NumberHitsAdapter extends ArrayAdapter {
   public final Context context;
   public final LayoutInflater inflater;
   public final ArrayList items;
   /**
    * Upper bound for every row's progress bar; it stays 0 until the owner counts hits.
    */
   public int maxHits = 0;
   /**
    * Denominator of the percentages, meaning the number of draw rows that were counted.
    */
   public int totalDraws;
   /**
    * Created once and attached to each newly inflated row, so all rows share this instance.
    */
   public final ButtonClickListener itemClickListener = new ButtonClickListener(10, this);

   public NumberHitsAdapter(Context context, ArrayList objects) {
      // The resource id is -1 because getView inflates its own layouts and never uses
      // ArrayAdapter's default row.
      super(context, -1, objects);
      this.context = context;
      this.items = objects;
      this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // A recycled row already has the click listener, so the listener is attached only when a new
      // row is inflated.
      View view = convertView;
      if(convertView == null) {
         // The row size picks the small, medium or large row layout; any other value leaves
         // view null, and the next line then throws.
         switch(AppUtils.rowSize) {
            case 0:
               view = this.inflater.inflate(R.layout.statistic_list_item_layout, parent, false);
               break;
            case 1:
               view = this.inflater.inflate(R.layout.medium_statistic_list_item_layout, parent, false);
               break;
            case 2:
               view = this.inflater.inflate(R.layout.big_statistic_list_item_layout, parent, false);
               break;
            default:
               break;
         }
         view.setOnClickListener(this.itemClickListener);
      }

      TextView numberView = (TextView)view.findViewById(R.id.Number);
      TextView timesView = (TextView)view.findViewById(R.id.Times);
      TextView lastDrawView = (TextView)view.findViewById(R.id.LastDrawDate);
      ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
      // Text colour and progress drawable are set again on every call, because a recycled row may
      // still carry the values of the last game type it showed.
      timesView.setTextColor(AppUtils.ballColors[AppUtils.gameType]);
      lastDrawView.setTextColor(AppUtils.ballColors[AppUtils.gameType]);
      // Types 0, 1, 2 and 4 each get their own drawable; any other type keeps whatever drawable
      // the row already has.
      if(AppUtils.gameType != 0) {
         if(AppUtils.gameType != 1) {
            if(AppUtils.gameType != 2) {
               if(AppUtils.gameType == 4) {
                  progressBar.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.max4d_horizontal));
               }
            } else {
               progressBar.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.max3d_horizonal));
            }
         } else {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.power_horizonal));
         }
      } else {
         progressBar.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.horizonal));
      }

      // The maximum must be set before the progress. For example, with maxHits 40 a number hit 20
      // times fills half the bar.
      progressBar.setMax(this.maxHits);
      numberView.setText(((NumberHits)this.items.get(position)).number);
      AppUtils.styleBall(numberView);
      progressBar.setProgress(((NumberHits)this.items.get(position)).hits);
      if(((NumberHits)this.items.get(position)).hits > 0) {
         // TimeUnit truncates the value: an elapsed time of 36 hours shows as 1 day. Type 4 counts
         // minutes because its draws are timestamped within the day.
         long elapsed = System.currentTimeMillis() - ((NumberHits)this.items.get(position)).lastDrawTime;
         if(AppUtils.gameType < 4) {
            lastDrawView.setText(TimeUnit.MILLISECONDS.toDays(elapsed) + " ngày");
         } else {
            lastDrawView.setText(TimeUnit.MILLISECONDS.toMinutes(elapsed) + " phút");
         }

         String hitsText = String.valueOf(((NumberHits)this.items.get(position)).hits);
         // The percentages multiply in int and then divide as float. With type 1, hits 12,
         // specialHits 3 and totalDraws 200, the text is "12/3 lần" on the first line and
         // "6.0/1.5%" on the second. Other types would show "12 lần" and "6.0%".
         timesView.setText(AppUtils.gameType == 1
               ? hitsText + "/" + ((NumberHits)this.items.get(position)).specialHits + " lần" + "\n"
                     + String.format(Locale.getDefault(), "%.1f", (float)(((NumberHits)this.items.get(position)).hits * 100) / this.totalDraws) + "/"
                     + String.format(Locale.getDefault(), "%.1f", (float)(((NumberHits)this.items.get(position)).specialHits * 100) / this.totalDraws) + "%"
               : hitsText + " lần\n"
                     + String.format(Locale.getDefault(), "%.1f", (float)(((NumberHits)this.items.get(position)).hits * 100) / this.totalDraws) + "%");
      } else {
         // A number that never hit shows dashes. For type 1 the special-number count and its
         // percentage are still shown when that count is above zero.
         lastDrawView.setText("---");
         timesView.setText("---");
         if(AppUtils.gameType == 1 && ((NumberHits)this.items.get(position)).specialHits > 0) {
            timesView.setText("---/" + ((NumberHits)this.items.get(position)).specialHits + " lần" + "\n" + "---/" + (String.format(Locale.getDefault(), "%.1f", (float)(((NumberHits)this.items.get(position)).specialHits * 100) / this.totalDraws) + "%"));
         }
      }

      return view;
   }
}
