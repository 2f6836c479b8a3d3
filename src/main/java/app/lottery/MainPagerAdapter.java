/*
 * Supplies the main view pager with pages that are all built once in the constructor and kept in
 * fields, so instantiateItem and destroyItem only add and remove the same views. Game types 0 and
 * 1 show seven pages; any other type shows four. With four pages, position 3 is remapped to the
 * help page in both pageView and getPageTitle. One ListScrollListener instance is shared by the
 * statistics, history, ticket and random lists.
 */
package app.lottery;

import lottery.AppUtils;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.RandomPanel;
import androidx.appcompat.widget.ListScrollListener;
import androidx.viewpager.widget.PagerAdapter;

import com.tk.vietlottmega645.R;

public final class MainPagerAdapter extends PagerAdapter {

	public final LatestResultHolder latestResultPage;
	public final HistoryPanel historyPage;
	public final StatisticsView statisticsPage;
	public final RandomPanel randomPage;
	public final StatisticPanel numberSetsPage;
	public final TicketPanel ticketPage;
	public final ThemedAttributes helpPage;
	
	/**
	 * Indexed by page position; position 0 has an empty title.
	 */
	public final String[] tabTitles = { "", "Kết quả", "Thống kê", "Bộ số", "Số đã mua", "Số ngẫu nhiên", "Trợ giúp" };

	public MainPagerAdapter(Context context) {
		latestResultPage = new LatestResultHolder(context);
		historyPage = new HistoryPanel(context);
		statisticsPage = new StatisticsView(context);
		
		AbsListView listView = statisticsPage.rootView.findViewById(R.id.StatisticList);
		ListScrollListener scrollListener = new ListScrollListener(1, this);
		listView.setOnScrollListener(scrollListener);

		listView = historyPage.root.findViewById(R.id.history_list);
		listView.setOnScrollListener(scrollListener);
		
		ticketPage = new TicketPanel(context);
		
		ExpandableListView expandableList = ticketPage.fragmentLayout.findViewById(R.id.TicketList);
		expandableList.setOnScrollListener(scrollListener);
		
		randomPage = new RandomPanel(context, 10);
		expandableList = randomPage.root.findViewById(R.id.RandomList);
		expandableList.setOnScrollListener(scrollListener);
		
		numberSetsPage = new StatisticPanel(context);
		helpPage = new ThemedAttributes(context, 0); 
	}

	@Override
	public final int getCount() {
		// For example, gameType 2 gives 4 pages: latest result, history, statistics and help. The
		// number-set, ticket and random pages are then not reachable.
		return (AppUtils.gameType < 2) ? 7 : 4;
	}

	/**
	 * With four pages the help page takes position 3.
	 */
	public final View pageView(int position) {
		if (getCount() == 4 && position == 3) position = 6;
		switch (position) {
			case 0: return latestResultPage.rootLayout;
			case 1: return historyPage.root;
			case 2: return statisticsPage.rootView;
			case 3: return numberSetsPage.root;
			case 4: return ticketPage.fragmentLayout;
			case 5: return randomPage.root;
			// Position 6 and any other unmatched position land on the help page.
			default: return (View) helpPage.attributes;
		}
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		View view = pageView(position);
		container.addView(view);
		return view;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Each page is identified by its own root view, which is the object instantiateItem
		// returned.
		return view == object;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return tabTitles[getCount() == 4 && position == 3 ? 6 : position];
	}

	@Override
	public final int getItemPosition(Object object) {
		// Pages come and go with the game type, so every page is placed again.
		return POSITION_NONE;
	}
}
