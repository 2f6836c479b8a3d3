package com.tk.vietlottmega645;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 3: every layout the code inflates holds its views under the types the code casts to. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View check(int layout, Object... idsAndTypes) {
        ViewGroup parent = new FrameLayout(context);
        View root = LayoutInflater.from(context).inflate(layout, parent, false);
        for (int i = 0; i < idsAndTypes.length; i += 2) {
            View view = root.findViewById((Integer) idsAndTypes[i]);
            assertTrue(context.getResources().getResourceEntryName((Integer) idsAndTypes[i]),
                    ((Class<?>) idsAndTypes[i + 1]).isInstance(view));
        }
        return root;
    }

    @Test
    public void pagesAndScreensHoldTheirViews() {
        View main = check(R.layout.activity_main, R.id.drawer_layout, DrawerLayout.class,
                R.id.main_pager, ViewPager.class, R.id.tabs, TabLayout.class,
                R.id.IndicatorView, TextView.class, R.id.nav_view, NavigationView.class);
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertTrue(header.findViewById(R.id.img_header_bg) instanceof AppCompatImageView);
        assertTrue(header.findViewById(R.id.VersionText) instanceof TextView);

        RelativeLayout rootContainer = (RelativeLayout) check(R.layout.latest_result_layout,
                R.id.web_swipe_refresh_layout, SwipeRefreshLayout.class, R.id.RootContainer, RelativeLayout.class,
                R.id.GameTitleTextView, TextView.class, R.id.DrawTitleTextView, TextView.class,
                R.id.DrawValueTextView, TextView.class, R.id.NextDrawLabelTextView, TextView.class,
                R.id.Column01, TextView.class, R.id.Column04, TextView.class,
                R.id.CountDownLayout, TableLayout.class, R.id.DayTextView, TextView.class,
                R.id.SecondTextView, TextView.class, R.id.previous, Button.class,
                R.id.next, Button.class, R.id.exit, Button.class, R.id.Container02, RelativeLayout.class,
                R.id.No0042, RoundedBackgroundsTextView.class).findViewById(R.id.RootContainer);
        assertTrue(rootContainer.findViewById(R.id.adContainer).getParent() == rootContainer);
        assertTrue(rootContainer.findViewById(R.id.adContainer) instanceof FrameLayout);
        RelativeLayout result = rootContainer.findViewById(R.id.ResultLayout);
        assertTrue(result.findViewById(R.id.No001) instanceof RoundedBackgroundsTextView);
        assertTrue(result.findViewById(R.id.gradientTextView) instanceof GradientTextView);

        check(R.layout.history_layout, R.id.history_list, ListView.class,
                R.id.swipe_refresh_layout, SwipeRefreshLayout.class, R.id.SearchTextView, EditText.class,
                R.id.adContainerHistory, FrameLayout.class);
        check(R.layout.ticket_layout, R.id.TicketList, ExpandableListView.class,
                R.id.AddTichketButton, FloatingActionButton.class);
        check(R.layout.statistics_layout, R.id.TimeSlotButton, FloatingActionButton.class,
                R.id.StatisticList, ListView.class, R.id.NumberHeader, TextView.class,
                R.id.TimesHeader, TextView.class, R.id.LastDate, TextView.class,
                R.id.swipe_refresh_static_layout, SwipeRefreshLayout.class, R.id.footerAdView, AdView.class);
        check(R.layout.advance_statistic_layout, R.id.surveyButton, Button.class, R.id.Report, Button.class,
                R.id.SearchButton, Button.class, R.id.RegisterButton, Button.class,
                R.id.StatisticView, ExpandableListView.class, R.id.min_support, EditText.class,
                R.id.max_support, EditText.class, R.id.searchTextView, EditText.class,
                R.id.min_lenght_spinner, Spinner.class, R.id.max_length_spinner, Spinner.class,
                R.id.buttonContainer, RelativeLayout.class, R.id.SearchContainer, RelativeLayout.class,
                R.id.StatisticToggle, ToggleButton.class, R.id.SearchToggle, ToggleButton.class);
        check(R.layout.facebook_layout, R.id.openButton, Button.class);
        check(R.layout.activity_keno, R.id.kenoRecyclerView, RecyclerView.class,
                R.id.viewTextDate, TextView.class, R.id.prevButton, Button.class,
                R.id.nextButton, Button.class, R.id.SortButton, FloatingActionButton.class);
        check(R.layout.activity_number_summary, R.id.SummaryNumber, TextView.class,
                R.id.NumberDetailListView, ListView.class, R.id.frequency_text, TextView.class);
        check(R.layout.activity_result_compare, R.id.NumbersText, TextView.class,
                R.id.DrawList, ListView.class, R.id.times_spinner, Spinner.class);
        check(R.layout.compare_item_layout, R.id.DateTextView, TextView.class,
                R.id.Numbers, TextView.class, R.id.EqualTextView, TextView.class);
        check(R.layout.advance_statistic_item_layout, R.id.Number01, TextView.class,
                R.id.Number07, TextView.class, R.id.Times, TextView.class, R.id.TimesDifference, TextView.class);
    }

    @Test
    public void rowsOfEverySizeHoldTheirViews() {
        int[][] rows = {
                {R.layout.history_list_item_layout, R.layout.medium_history_list_item_layout, R.layout.big_history_list_item_layout},
                {R.layout.header_layout, R.layout.medium_header_layout, R.layout.big_header_layout},
                {R.layout.ticket_item_layout, R.layout.medium_ticket_item_layout, R.layout.big_ticket_item_layout},
                {R.layout.random_item_layout, R.layout.medium_random_item_layout, R.layout.big_random_item_layout},
                {R.layout.statistic_list_item_layout, R.layout.medium_statistic_list_item_layout, R.layout.big_statistic_list_item_layout},
                {R.layout.keno_list_item_layout, R.layout.keno_medium_statistic_list_item_layout, R.layout.keno_big_statistic_list_item_layout}};
        for (int size = 0; size < 3; size++) {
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

    @Test
    public void menusHoldTheItemsTheCodeIndexes() {
        View anchor = new View(context);
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.inflate(R.menu.time_slot_menu);
        assertEquals(13, popup.getMenu().size());
        assertTrue(popup.getMenu().getItem(9).isChecked());
        popup = new PopupMenu(context, anchor);
        popup.inflate(R.menu.size_menu);
        assertTrue(popup.getMenu().getItem(3).isCheckable());
        popup = new PopupMenu(context, anchor);
        popup.inflate(R.menu.keno_menu);
        assertTrue(popup.getMenu().findItem(R.id.KenoNumber).isChecked());
        assertTrue(popup.getMenu().findItem(R.id.DescOrder).isCheckable());
    }
}
