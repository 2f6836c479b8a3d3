package app.lottery;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.appcompat.widget.j4_2;
import androidx.appcompat.widget.l2_2;

import com.tk.vietlottmega645.R;

import pager.PagerAdapterBase;

/**
 * Builds every page up front, whatever getCount later reports.
 */
public final class MainPagerAdapter extends PagerAdapterBase {

	public final LatestResultHolder numbersPage;
	public final HistoryPage historyPage;
	public final StatisticsPage statisticsPage;
	public final j4_2 randomPage;
	public final PurchaseController infoPage;
	public final TicketPage ticketPage;
	public final InfoPage helpPage;
	
	/**
	 * The first title is empty, and the titles are indexed by page position.
	 */
	public final String[] tabTitles = { "", "Kết quả", "Thống kê", "Bộ số", "Số đã mua", "Số ngẫu nhiên", "Trợ giúp" };

	public MainPagerAdapter(Context context) {
		numbersPage = new LatestResultHolder(context);
		historyPage = new HistoryPage(context);
		statisticsPage = new StatisticsPage(context);
		
		AbsListView l = (ListView) statisticsPage.rootView.findViewById(R.id.StatisticList);
		// One scroll listener is shared by the statistics, history, ticket and random lists.
		l2_2 scrollListener = new l2_2(1, this);
		l.setOnScrollListener(scrollListener);

		l = (ListView) historyPage.root.findViewById(R.id.history_list);
		l.setOnScrollListener(scrollListener);
		
		ticketPage = new TicketPage(context);
		
		ExpandableListView l2 = (ExpandableListView) ticketPage.view.findViewById(R.id.TicketList);
		l2.setOnScrollListener(scrollListener);
		
		randomPage = new j4_2(context, 10);
		l2 = (ExpandableListView) ((ViewGroup)randomPage.a).findViewById(R.id.RandomList);
		l2.setOnScrollListener(scrollListener);
		
		infoPage = new PurchaseController(context);
		helpPage = new InfoPage(context, 0); 
	}

	@Override
	public final int getCount() {
		// Game types 0 and 1 show seven pages. Every other type shows four.
		return (AppUtils.gameType < 2) ? 7 : 4;
	}
}
