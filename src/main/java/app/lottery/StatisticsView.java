/*
 * Builds the statistics screen: a list of how often each ball number was drawn, with period and
 * time-slot filters, sortable headers, pull-to-refresh, a number-search dialog and a footer ad.
 * The filter state lives in view tags: the list's tag holds the period code, the slot button's tag
 * holds the time slot, and each header's tag holds its sort state. loadStatistics rebuilds the
 * shared items list from the database for the current AppUtils.gameType and those tags, then
 * refreshes the NumberHitsAdapter. sortItems and updateSortHeaders then reorder that list and
 * relabel the headers. Because loading replaces the list in ascending number order, any sort has
 * to be applied after each load.
 */
package app.lottery;

import android.content.Context;
import android.database.Cursor;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.FindNumberListener;
import com.google.android.gms.internal.ads.sc;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tk.vietlottmega645.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import lottery.AppUtils;

public final class StatisticsView {
   public final Context context;
   public final ViewGroup rootView;
   /**
    * This same list instance is handed to the adapter, so clearing and refilling it and then
    * notifying the adapter is all a reload needs.
    */
   public final ArrayList items;
   public final NumberHitsAdapter adapter;
   public final ListView statisticList;
   public final AlertDialog inputDialog;
   public final PopupMenu timeSlotPopup;
   public final FloatingActionButton timeSlotButton;
   public final TextView lastDateHeader;
   public final TextView numberHeader;
   public final TextView timesHeader;

   public StatisticsView(Context context) {
      this.context = context;
      // The layout is inflated without a parent, so the caller attaches rootView itself.
      ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.statistics_layout, null);
      this.rootView = viewGroup;
      FloatingActionButton slotButton = (FloatingActionButton)viewGroup.findViewById(R.id.TimeSlotButton);
      this.timeSlotButton = slotButton;
      // Slot 0 means no weekday filter. loadStatistics unboxes this tag as an Integer, so it must
      // always hold an Integer.
      slotButton.setTag(0);
      PopupMenu popup = new PopupMenu(context, slotButton);
      sc slotListener = new sc(this);
      popup.setOnMenuItemClickListener(slotListener);
      popup.inflate(R.menu.time_slot_menu);
      popup.getMenu().getItem(0).setActionView(new TextView(context));
      this.timeSlotPopup = popup;
      // The slot button and the three headers share ClickDispatcher, which tells them apart by its
      // second argument, 0 to 3.
      slotButton.setOnClickListener(new ClickDispatcher(this, 0));
      ListView listView = (ListView)this.rootView.findViewById(R.id.StatisticList);
      this.statisticList = listView;
      // Period 1 applies no date window, because loadStatistics filters only for periods 2 to 6.
      // This tag must also stay an Integer.
      listView.setTag(1);
      ArrayList list = new ArrayList();
      this.items = list;
      NumberHitsAdapter statisticsAdapter = new NumberHitsAdapter(context, list);
      this.adapter = statisticsAdapter;
      listView.setAdapter(statisticsAdapter);
      TextView header = (TextView)this.rootView.findViewById(R.id.NumberHeader);
      this.numberHeader = header;
      header = (TextView)this.rootView.findViewById(R.id.TimesHeader);
      this.timesHeader = header;
      header = (TextView)this.rootView.findViewById(R.id.LastDate);
      this.lastDateHeader = header;
      header.setOnClickListener(new ClickDispatcher(this, 1));
      this.numberHeader.setOnClickListener(new ClickDispatcher(this, 2));
      this.timesHeader.setOnClickListener(new ClickDispatcher(this, 3));
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.rootView.findViewById(R.id.swipe_refresh_static_layout);
      l5.StatisticsRefreshListener refreshListener = new l5.StatisticsRefreshListener(this, 12, refreshLayout);
      refreshLayout.setOnRefreshListener(refreshListener);
      // The initial header state is ascending by number (column 1), which matches the order in
      // which loadStatistics builds the list.
      this.updateSortHeaders(1, false);
      AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
      EditText numberInput = new EditText(context);
      // The field accepts digits only. The OK button passes this EditText and this view to
      // FindNumberListener.
      numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
      dialogBuilder.setMessage("Nh\u1eadp s\u1ed1 c\u1ea7n t\u00ecm:");
      dialogBuilder.setView(numberInput);
      FindNumberListener okListener = new FindNumberListener(this, numberInput, 1);
      dialogBuilder.setPositiveButton("OK", okListener);
      this.inputDialog = dialogBuilder.create();

      AdView adView = (AdView)this.rootView.findViewById(R.id.footerAdView);
      // The footer ad is requested once, when the view is built.
      AdRequest adReq = new AdRequest.Builder().build();
      adView.loadAd(adReq);

   }

   /**
    * Sorts the list in place without notifying the adapter, so the caller must refresh the list
    * afterwards.
    */
   public static void sortItems(int sortColumn, StatisticsView statisticsView, boolean descending) {
      Collections.sort(statisticsView.items, new ResultComparator(sortColumn, descending));
   }

   /**
    * First resets all three headers to tag 0 with the unsorted marker. It then marks only the
    * chosen column with tag 1 (ascending) or 2 (descending) and an arrow resource. Column 1 is the
    * number, 2 the times and 3 the last date; any other value leaves every header unsorted.
    */
   public final void updateSortHeaders(int sortColumn, boolean descending) {
      Integer tag = 0;
      TextView header = this.timesHeader;
      header.setTag(tag);
      Context ctx = this.context;
      header.setText(ctx.getString(R.string.times) + this.context.getString(R.string.unsorted));
      header = this.lastDateHeader;
      header.setTag(tag);
      header.setText(ctx.getString(R.string.date_diff) + this.context.getString(R.string.unsorted));
      header = this.numberHeader;
      header.setTag(tag);
      header.setText(ctx.getString(R.string.number) + this.context.getString(R.string.unsorted));
      if(sortColumn != 1) {
         if(sortColumn != 2) {
            if(sortColumn != 3) {
               return;
            }

            if(descending) {
               header = this.lastDateHeader;
               tag = 2;
               header.setTag(tag);
               header = this.lastDateHeader;
               header.setText(ctx.getString(R.string.date_diff) + this.context.getString(R.string.up_triangle));
               return;
            }

            header = this.lastDateHeader;
            tag = 1;
            header.setTag(tag);
            header = this.lastDateHeader;
            header.setText(ctx.getString(R.string.date_diff) + this.context.getString(R.string.down_triangle));
         } else if(descending) {
            header = this.timesHeader;
            tag = 2;
            header.setTag(tag);
            header = this.timesHeader;
            header.setText(ctx.getString(R.string.times) + this.context.getString(R.string.down_triangle));
         } else {
            header = this.timesHeader;
            tag = 1;
            header.setTag(tag);
            header = this.timesHeader;
            header.setText(ctx.getString(R.string.times) + this.context.getString(R.string.up_triangle));
         }
      } else if(descending) {
         header = this.numberHeader;
         tag = 2;
         header.setTag(tag);
         header = this.numberHeader;
         header.setText(ctx.getString(R.string.number) + this.context.getString(R.string.down_triangle));
         return;
      } else {
         header = this.numberHeader;
         tag = 1;
         header.setTag(tag);
         header = this.numberHeader;
         header.setText(ctx.getString(R.string.number) + this.context.getString(R.string.up_triangle));
      }

   }

   public final void loadStatistics() {
      // Clearing the list and resetting maxHits lets each reload count from zero instead of adding
      // to the previous totals.
      this.items.clear();
      this.adapter.maxHits = 0;
      // Both tags are unboxed here and would throw if they were null; the constructor sets both of
      // them.
      int period = (Integer)this.statisticList.getTag();
      int timeSlot = (Integer)this.timeSlotButton.getTag();
      String dayFilter = "";
      String query;
      NumberHits stat;
      // Each game type builds one zero-count entry per possible ball in ascending order and picks
      // its table. Type 0 has 45 balls "01".."45", type 1 has 55 plus a special_number column,
      // type 2 has 1000 entries "000".."999" with its four prize columns joined by '-', and type 4
      // has 80. Any other type gets no entries and an empty query.
      if(AppUtils.gameType != 0) {
         if(AppUtils.gameType != 1) {
            if(AppUtils.gameType != 2) {
               if(AppUtils.gameType != 4) {
                  query = "";
               } else {
                  for(int number = 1; number <= 80; ++number) {
                     stat = new NumberHits();
                     stat.number = String.format(Locale.US, "%02d", number);
                     this.items.add(stat);
                  }

                  query = "Select draw_date, winning_number from keno_results_info";
               }
            } else {
               for(int number = 0; number < 1000; ++number) {
                  stat = new NumberHits();
                  stat.number = String.format(Locale.getDefault(), "%03d", number);
                  this.items.add(stat);
               }

               query = "Select draw_date, (first_prizes||'-'||second_prizes||'-'||third_prizes||'-'||fourth_prizes) as winning_number from max3d_results_info";
            }
         } else {
            for(int number = 1; number <= 55; ++number) {
               stat = new NumberHits();
               stat.number = String.format(Locale.getDefault(), "%02d", number);
               this.items.add(stat);
            }

            query = "Select draw_date, winning_number, special_number from power_results_info";
         }
      } else {
         for(int number = 1; number <= 45; ++number) {
            stat = new NumberHits();
            stat.number = String.format(Locale.getDefault(), "%02d", number);
            this.items.add(stat);
         }

         query = "Select draw_date, winning_number from results_info";
      }

      StringBuilder queryBuilder = new StringBuilder().append(query);
      long now = System.currentTimeMillis();
      String whereClause;
      // Each window is counted back from now and widened by 86400000 ms (one day). Period 2 gives
      // 365 days, 3 gives 180, 4 gives 90, 5 gives 60 and 6 gives 30. For example, period 6 keeps
      // draws younger than 31 days.
      if(period == 2) {
         whereClause = " WHERE (" + now + "-draw_date) <(31536000000+86400000)";
      } else if(period == 3) {
         whereClause = " WHERE (" + now + "-draw_date) <(15552000000+86400000)";
      } else if(period == 4) {
         whereClause = " WHERE (" + now + "-draw_date) <(7776000000+86400000)";
      } else if(period == 5) {
         whereClause = " WHERE (" + now + "-draw_date) <(5184000000+86400000)";
      } else if(period == 6) {
         whereClause = " WHERE (" + now + "-draw_date) <(2592000000+86400000)";
      } else {
         whereClause = "";
      }

      // Restrict to draws held on the weekday of the chosen time slot
      if(timeSlot == 1) {
         // SQLite's %w gives the weekday of draw_date in UTC, from 0 for Sunday to 6 for Saturday.
         // For slots 1 to 3, type 0 uses days 2, 4 and 6, type 1 uses days 1, 3 and 5, and type 2
         // uses days 0, 2 and 4. Type 4 gets no weekday filter.
         if (AppUtils.gameType != 0) {
            if (AppUtils.gameType != 1) {
               if (AppUtils.gameType == 2) {
                  dayFilter = "strftime('%w', draw_date/1000,'unixepoch')='0'";
               }
            } else {
               dayFilter = "strftime('%w', draw_date/1000,'unixepoch')='1'";
            }
         } else {
            dayFilter = "strftime('%w', draw_date/1000,'unixepoch')='2'";
         }
      } else if(timeSlot == 2) {
         if (AppUtils.gameType != 0) {
            if (AppUtils.gameType != 1) {
               if (AppUtils.gameType == 2) {
                  dayFilter = "strftime('%w', draw_date/1000,'unixepoch')='2'";
               }
            } else {
               dayFilter = "strftime('%w', draw_date/1000,'unixepoch')='3'";
            }
         } else {
            dayFilter = "strftime('%w', draw_date/1000,'unixepoch')='4'";
         }
      } else if(timeSlot == 3) {
         if (AppUtils.gameType != 0) {
            if (AppUtils.gameType != 1) {
               if (AppUtils.gameType == 2) {
                  dayFilter = "strftime('%w', draw_date/1000,'unixepoch')='4'";
               }
            } else {
               dayFilter = "strftime('%w', draw_date/1000,'unixepoch')='5'";
            }
         } else {
            dayFilter = "strftime('%w', draw_date/1000,'unixepoch')='6'";
         }
      }

      // The weekday test joins the period clause with AND, or starts the WHERE clause when there
      // is no period.
      if(dayFilter.length() > 0) {
         if(whereClause.length() > 0) {
            whereClause = whereClause + " AND " + dayFilter;
         } else {
            whereClause = whereClause + " WHERE " + dayFilter;
         }
      }

      // Rows come newest first, so the first row that contains a number supplies its most recent
      // draw time. lastDrawTime is set only while it is still 0.
      Cursor cursor = AppUtils.queryDatabase(queryBuilder.append(whereClause).append(" order by draw_date DESC").toString());
      if(cursor != null) {
         // The count is of filtered draw rows, not of numbers, and the row percentages divide by
         // it.
         this.adapter.totalDraws = cursor.getCount();
         boolean hasRow = cursor.moveToFirst();

         while(hasRow) {
            // Any token that is not an integer throws NumberFormatException, which is caught, so
            // that token is skipped.
            String[] numbers = cursor.getString(cursor.getColumnIndexOrThrow("winning_number")).split("-");
            int count = numbers.length;

            for(int index = 0; index < count; ++index) {
               String numberText = numbers[index];

               try {
                  int number = Integer.parseInt(numberText);
                  // These games number their balls from 1, Max3D from 0
                  if(AppUtils.gameType == 0 || AppUtils.gameType == 1 || AppUtils.gameType == 4) {
                     number--;
                  }

                  // The list index equals the parsed value after the shift. For example, type 0
                  // token "07" becomes 6, which is the entry "07", and type 2 token "042" stays
                  // 42, which is the entry "042".
                  stat = (NumberHits)this.items.get(number);
                  int hits = stat.hits + 1;
                  stat.hits = hits;
                  // maxHits tracks the largest count so far, so it becomes the progress-bar
                  // maximum once every row has been read.
                  if(this.adapter.maxHits < hits) {
                     this.adapter.maxHits = hits;
                  }

                  if(stat.lastDrawTime == 0L) {
                     stat.lastDrawTime = cursor.getLong(cursor.getColumnIndexOrThrow("draw_date"));
                  }
               } catch (NumberFormatException e) {
               }
            }

            // Type 1's special number is 1-based and adds only to specialHits; it does not change
            // hits, maxHits or lastDrawTime.
            if(AppUtils.gameType == 1) {
               try {
                  stat = (NumberHits)this.items.get(Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("special_number"))) - 1);
                  ++stat.specialHits;
               } catch (NumberFormatException e) {
               }
            }

            hasRow = cursor.moveToNext();
         }

         cursor.close();
      }

      // The adapter is notified once after all counting. When no cursor is returned, the list
      // holds zero counts and totalDraws keeps its earlier value.
      this.adapter.notifyDataSetChanged();
   }
}
