package app.lottery;

import lottery.AppUtils;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.tk.vietlottmega645.R;

import handlers.ResultRefreshListener;

// hiển thị kq mới nhất
// Latest result holder
public final class LatestResultHolder
{
	/**
	 * Must be an Activity: the constructor casts it to reach the window manager, and
	 * showResultLines casts it to post work to the UI thread.
	 */
	public final Context context;
	public ViewGroup rootLayout;
	// view tiêu đề
	public TextView drawTitleView;
	// view tiêu đề kỳ quay
	public TextView drawValueView;
	// view tiêu đề của loại vé
	public TextView gameTitleView;
	// layout chứa kq mới nhất
	public RelativeLayout resultLayout;
	// view hiện ngày
	public TextView dayView;
	// view hiện thời
	public TextView hourView;
	// view hiện phút
	public TextView minuteView;
	// view hiện giây
	public TextView secondView;
	// view kết quả 01
	public TextView column1View;
	// view kết quả 02
	public TextView column2View;
	// view kết quả 03
	public TextView column3View;
	// view kết quả 04
	public TextView column4View;
	public DrawCountdownTimer countdownTimer;
	// swipe refresh layout
	public SwipeRefreshLayout swipeRefresh;
	// view hiện thời gian quay tới
	public TextView nextDrawLabelView;
	public String resultText;

	/**
	 * Inflates the layout and attaches a banner ad. Any exception is swallowed, so fields after
	 * the failing step stay null. Without an inflater service, every view field stays null.
	 */
	public LatestResultHolder(Context context)
	{
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater != null)
		{
			try
			{
				// lấy layout từ xml
				rootLayout = (ViewGroup) inflater.inflate(R.layout.latest_result_layout, null);
				// lấy view tiêu đề
				drawTitleView = rootLayout.findViewById(R.id.DrawTitleTextView);
				// lấy view tiêu đề kỳ quay
				drawValueView = rootLayout.findViewById(R.id.DrawValueTextView);
				// lấy view tiêu đề của loại vé
				gameTitleView = rootLayout.findViewById(R.id.GameTitleTextView);
				// lấy layout chứa kq mới nhất
				resultLayout = rootLayout.findViewById(R.id.ResultLayout);
				// lấy view hiện ngày
				dayView = rootLayout.findViewById(R.id.DayTextView);
				// lấy view hiện thời
				hourView = rootLayout.findViewById(R.id.HourTextView);
				// lấy view hiện phút
				minuteView = rootLayout.findViewById(R.id.MinuteTextView);
				// lấy view hiện giây
				secondView = rootLayout.findViewById(R.id.SecondTextView);
				// lấy view kết quả 01
				column1View = rootLayout.findViewById(R.id.Column01);
				// lấy view kết quả 02
				column2View = rootLayout.findViewById(R.id.Column02);
				// lấy view kết quả 03
				column3View = rootLayout.findViewById(R.id.Column03);
				// lấy view kết quả 04
				column4View = rootLayout.findViewById(R.id.Column04);
				swipeRefresh = rootLayout.findViewById(R.id.web_swipe_refresh_layout);
				nextDrawLabelView = rootLayout.findViewById(R.id.NextDrawLabelTextView);
				swipeRefresh.setOnRefreshListener(new ResultRefreshListener(17, this));
				FrameLayout adContainer = rootLayout.findViewById(R.id.adContainer);
				// tạo đối tượng quảng cáo
				AdView adView = new AdView(context);
				// lấy display
				Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
				// lấy metric
				DisplayMetrics outMetrics = new DisplayMetrics();
				// lấy kích thước metric
				display.getMetrics(outMetrics);
				// Ad width is converted from pixels to dp, for example 1080 px at density 3.0
				// gives 360 dp.
				float density = outMetrics.density;
				// tính chiều dài quảng cáo
				float adWidth = adView.getWidth();
				// lấy chiều rộng màn hình
				if (adWidth == 0) adWidth = outMetrics.widthPixels;
				// tạo adsize
				AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (adWidth / density));
				// set độ dài ad
				adView.setAdSize(adSize);
				// id quảng cáo
				adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
				// xóa nội dung
				adContainer.removeAllViews();
				// thêm quảng cáo vào
				adContainer.addView(adView);
				//load ads
				Bundle bundle = new Bundle();
				// This extra travels with the ad request as a network-extras bundle.
				bundle.putString("collapsible", "bottom");
				AdRequest.Builder builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle);
				AdRequest adRequest = builder.build();
				adView.loadAd(adRequest);
			}
			catch (Exception e)
			{
			}
		}
	}

	// hiện kq mới nhất đã lưu của game hiện tại, rồi tải kq mới khi có mạng
	public final void reload()
	{
		java.io.File saved = new java.io.File(ResultRefreshListener.latestFile(AppUtils.gameType));
		resultText = saved.exists() ? AppUtils.readFileToString(saved.getPath()) : "";
		resultLayout.setVisibility(resultText.length() > 0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
		if (resultText.length() == 0)
		{
			// nothing saved of this game: no line or countdown of the last game's result stays
			if (countdownTimer != null) countdownTimer.cancel();
			for (TextView view : new TextView[] {gameTitleView, drawTitleView, drawValueView, column1View, column2View, column3View, column4View, nextDrawLabelView, dayView, hourView, minuteView, secondView})
				view.setText("");
			rootLayout.findViewById(R.id.Container02).setVisibility(android.view.View.GONE);
		}
		showResultLines(this, false);
		if (AppUtils.isNetworkAvailable(context))
		{
			swipeRefresh.setRefreshing(true);
			new ResultRefreshListener(17, this).onRefresh();
		}
		// the other pages read the chosen game's draws again and the progress dialog closes
		AppUtils.sendLocalBroadcast(context, "DrawRefresh");
	}

	// hiện từng lane
	public static void showResultLines(LatestResultHolder holder, boolean show)
	{
		// nếu ko có kq
		if (holder.resultText.length() <= 0) return;
		// Returns without showing anything when the text is empty, when gameType is below 4 with
		// fewer than 8 lines, or when there are fewer than 3 lines.
		String[] lineNumbers = holder.resultText.split("\n");
		if (AppUtils.gameType < 4 && lineNumbers.length < 8) return;
		if (lineNumbers.length < 3) return;
		((Activity) holder.context).runOnUiThread(new androidx.lifecycle.LatestResultBinder(holder, lineNumbers, show, 2));
	}
}
