/*
 * Shows the stored result of one lottery draw and lets the user step to the previous or next draw.
 * onCreate shapes the shared result layout for the current AppUtils.gameType, reads the date and
 * draw number from the launching intent, and calls loadResults. loadResults turns
 * navigationDirection into a draw time and moves drawDate and drawNumber along with it. It then
 * asks loadDrawFromDatabase to fill the views. On a miss it starts a ResultsUpdateTask thread when
 * the network is up; on a hit it reveals the result and plays playSlideAnimation for the same
 * direction.
 */
package com.tk.vietlottmega645;

import lottery.AppUtils;
import app.lottery.NavClickListener;
import app.lottery.SwipeGestureListener;
import app.lottery.VersionCompat;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwipeTouchListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.ads.mk;

import app.measurement.tasks.ResultsUpdateTask;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class DrawDetailActivity extends AppCompatActivity {
	/**
	 * Date text of the draw on screen; loadResults rewrites it whenever navigation moves to
	 * another draw, keeping it paired with drawNumber.
	 */
	public String drawDate;
	/**
	 * Sequence number shown zero-padded in the title; loadResults changes it by one per step
	 * without checking the database.
	 */
	public int drawNumber;
	public RelativeLayout rootContainer;
	public RelativeLayout container02;
	public RelativeLayout resultLayout;
	public TextView drawTitleTextView;
	public TextView drawValueTextView;
	public TextView column02TextView;
	public TextView column03TextView;
	public TextView column04TextView;
	public SwipeRefreshLayout swipeRefreshLayout;
	public GestureDetector gestureDetector;
	public static final int DEFAULT_MODE = 0;
	/**
	 * Chooses both the date step in loadResults and the slide in playSlideAnimation: 0 reloads
	 * drawDate unchanged, 1 steps to the previous draw and 2 to the following one. It starts at 0
	 * so the first load shows the draw the intent named.
	 */
	public int navigationDirection = DEFAULT_MODE;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.latest_result_layout);
		rootContainer = (RelativeLayout) findViewById(R.id.RootContainer);
		// The ad slot from the shared layout is taken out of the view hierarchy, so this screen
		// shows nothing in its place.
		View ad = rootContainer.findViewById(R.id.adContainer);
		rootContainer.removeView(ad);
		container02 = (RelativeLayout) rootContainer.findViewById(R.id.Container02);
		drawTitleTextView = (TextView) findViewById(R.id.DrawTitleTextView);
		drawValueTextView = (TextView) findViewById(R.id.DrawValueTextView);
		TextView gameTitleTextView = (TextView) findViewById(R.id.GameTitleTextView);
		String gameTitleText = "Kết quả quay số mở thưởng GAME";
		gameTitleTextView.setTextColor(AppUtils.ballColors[AppUtils.gameType]);
		// Fills the game name into the title and picks which result area is visible: types 0 and 1
		// show the jackpot text view, while types 2 and 4 show the second container instead. Any
		// other type keeps the placeholder word and the layout's own visibility.
		switch (AppUtils.gameType) {
			case 0:
				gameTitleText = gameTitleText.replaceFirst("GAME", "Mega 6/45");
				drawValueTextView.setVisibility(View.VISIBLE);
				container02.setVisibility(View.GONE);
				break;
			case 1:
				gameTitleText = gameTitleText.replaceFirst("GAME", "Power 6/55");
				container02.setVisibility(View.GONE);
				drawValueTextView.setVisibility(View.VISIBLE);
				break;
			case 2:
				gameTitleText = gameTitleText.replaceFirst("GAME", "Max 3D");
				drawValueTextView.setVisibility(View.GONE);
				container02.setVisibility(View.VISIBLE);
				break;
			case 4:
				gameTitleText = gameTitleText.replaceFirst("GAME", "Keno");
				drawValueTextView.setVisibility(View.GONE);
				container02.setVisibility(View.VISIBLE);
				break;
		}
		gameTitleTextView.setText(gameTitleText);
		resultLayout = (RelativeLayout) rootContainer.findViewById(R.id.ResultLayout);
		TextView column01 = (TextView) findViewById(R.id.Column01);
		column02TextView = (TextView) findViewById(R.id.Column02);
		column03TextView = (TextView) findViewById(R.id.Column03);
		column04TextView = (TextView) findViewById(R.id.Column04);
		String column01Text = "<b>Giải thưởng</b><br>Jackpot 1<br>Jackpot 2<br>Giải nhất<br>Giải nhì<br>Giải ba";
		// Each line break starts a new row; in column02Text every o is a placeholder mark, and the
		// row ending in a coloured o belongs to the second jackpot.
		String column02Text = "<b>Kết quả</b><br>oooooo<br>ooooo|<font color=\"#a66821\">o</font><br>ooooo<br>oooo<br>ooo";
		switch (AppUtils.gameType) {
			case 0:
				// Game 0 has a single jackpot, so its two jackpot rows merge into one row.
				column01Text = column01Text.replace("Jackpot 1<br>Jackpot 2", "Jackpot");
				break;
			case 2:
				column01Text = "<b>Giải thưởng</b><br>Giải nhất<br>Giải nhì<br>Giải ba<br>Giải tư<br>Giải năm<br>Giải sáu<br>Giải bảy";
				break;
		}
		// From API 24 the text goes through VersionCompat.fromHtml; older devices use the
		// single-argument Html.fromHtml, which newer platforms deprecate.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			column01.setText(VersionCompat.fromHtml(column01Text));
		}
		else column01.setText(Html.fromHtml(column01Text));
		switch (AppUtils.gameType) {
			case 0:
				// Drops the second jackpot row so that column02 lines up with the single-jackpot
				// first column of game 0.
				column02Text = column02Text.replace("ooooo|<font color=\"#a66821\">o</font><br>", "");
				break;
		}
		switch (AppUtils.gameType) {
			case 2:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					// Game 2 gets a fixed price column here; its quantity columns are filled from
					// the database in loadDrawFromDatabase.
					column04TextView.setText(VersionCompat.priceTableHtml());
				}
				else column04TextView.setText(Html.fromHtml("<b>Giá trị (VNĐ)</b><br>1 triệu/1 tỷ<br>350k/40 triệu<br>210k/10 triệu<br>100k/5 triệu<br>1 triệu<br>150k<br>40k"));
				break;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			column02TextView.setText(VersionCompat.fromHtml(column02Text));
		}
		else column02TextView.setText(Html.fromHtml(column02Text));
		((TextView) findViewById(R.id.NextDrawLabelTextView)).setVisibility(View.GONE);
		((TableLayout) findViewById(R.id.CountDownLayout)).setVisibility(View.GONE);
		// The pull-to-refresh spinner doubles as the loading indicator: loadResults switches it
		// on, and its offline and success paths switch it off.
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.web_swipe_refresh_layout);
		swipeRefreshLayout.setOnRefreshListener(new mk(11, this));
		Button previous = (Button) findViewById(R.id.previous);
		previous.setVisibility(View.VISIBLE);
		// All three buttons share NavClickListener and are told apart by its second argument: 0
		// for previous, 1 for next and 2 for exit.
		previous.setOnClickListener(new NavClickListener(this, 0));
		Button next = (Button) findViewById(R.id.next);
		next.setVisibility(View.VISIBLE);
		next.setOnClickListener(new NavClickListener(this, 1));
		Button exit = (Button) findViewById(R.id.exit);
		exit.setVisibility(View.VISIBLE);
		exit.setOnClickListener(new NavClickListener(this, 2));
		// The Date extra carries the date and the draw number joined by a colon. A missing extra,
		// or a number part that is not an int, throws here inside onCreate.
		drawDate = getIntent().getStringExtra("Date");
		String[] parts = drawDate.split(":");
		drawDate = parts[0];
		drawNumber = Integer.parseInt(parts[1]);
		gestureDetector = new GestureDetector(this, new SwipeGestureListener(this));
		rootContainer.setOnTouchListener(new SwipeTouchListener(2, this));
		// The first load runs with navigationDirection 0, so it shows exactly the draw the intent
		// named.
		loadResults();
	}

	/**
	 * Hides the root container, starts the slide on it and shows it again, so the whole screen
	 * slides in: from the top on a reload, from the right after a previous step and from the left
	 * after a next step. Any other direction leaves it untouched.
	 */
	public final void playSlideAnimation() {
		Animation slide;
		switch (navigationDirection) {
			case 0:
				rootContainer.setVisibility(View.GONE);
				slide = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_in_top);
				rootContainer.startAnimation(slide);
				rootContainer.setVisibility(View.VISIBLE);
				break;
			case 1:
				rootContainer.setVisibility(View.GONE);
				slide = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_in_right);
				rootContainer.startAnimation(slide);
				rootContainer.setVisibility(View.VISIBLE);
				break;
			case 2:
				rootContainer.setVisibility(View.GONE);
				slide = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_in_left);
				rootContainer.startAnimation(slide);
				rootContainer.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Fills the views for the draw stored under drawTime. Returns false when there is no cursor,
	 * no row, or a zero jackpot, and the caller then fetches that draw over the network.
	 */
	public final boolean loadDrawFromDatabase(long drawTime) {
		// The title is set before the query, so it already shows the new number and date when the
		// data must come from the network. For example, drawNumber 123 is padded by %05d to 00123.
		String drawTitleText = "Kỳ quay thưởng <b>#DRAW_NUMBER</b> ngày <b>DRAW_DATE</b>";
		drawTitleText = drawTitleText.replace("DRAW_NUMBER", String.format(Locale.getDefault(), "%05d", drawNumber));
		drawTitleText = drawTitleText.replace("DRAW_DATE", drawDate);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			drawTitleTextView.setText(VersionCompat.fromHtml(drawTitleText));
		}
		else drawTitleTextView.setText(Html.fromHtml(drawTitleText));
		Cursor cur = null;
		// Only game types 0 to 3 have a table here; for any other type the cursor stays null and
		// the method returns false.
		switch (AppUtils.gameType) {
			case 0:
				cur = AppUtils.queryDatabase("Select * from results_info where draw_date=" + drawTime);
				break;
			case 1:
				cur = AppUtils.queryDatabase("Select * from power_results_info where draw_date=" + drawTime);
				break;
			case 2:
				cur = AppUtils.queryDatabase("Select * from max3d_results_info where draw_date=" + drawTime);
				break;
			case 3:
				cur = AppUtils.queryDatabase("Select * from max4d_results_info where draw_date=" + drawTime);
				break;
		}
		boolean success = false;
		if (cur != null) {

			if (cur.moveToFirst()) {
				// Game 2 has no jackpot. It binds the first prize balls and three rows of lower
				// prizes, fills both quantity columns and reports success as soon as a row exists.
				if (AppUtils.gameType == 2) {
					String firstPrizes = cur.getString(cur.getColumnIndexOrThrow("first_prizes"));
					AppUtils.bindSingleBalls(resultLayout, firstPrizes);
					String secondPrizes = cur.getString(cur.getColumnIndexOrThrow("second_prizes"));
					String thirdPrizes = cur.getString(cur.getColumnIndexOrThrow("third_prizes"));
					String fourthPrizes = cur.getString(cur.getColumnIndexOrThrow("fourth_prizes"));
					AppUtils.bindThreeBallRows(container02, secondPrizes, thirdPrizes, fourthPrizes);
					// Each quantity text is a bold header followed by one winner count per line;
					// the last count gets no trailing break.
					String quantityText = "<b>SL giải 3D</b><br>" + cur.getString(cur.getColumnIndexOrThrow("max3d_first_qty")) + "<br>";
					quantityText = new StringBuilder(quantityText).append(cur.getString(cur.getColumnIndexOrThrow("max3d_second_qty"))).append("<br>").toString();
					quantityText = new StringBuilder(quantityText).append(cur.getString(cur.getColumnIndexOrThrow("max3d_third_qty"))).append("<br>").toString();
					quantityText = new StringBuilder(quantityText).append(cur.getString(cur.getColumnIndexOrThrow("max3d_fourth_qty"))).toString();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						column02TextView.setText(VersionCompat.fromHtml(quantityText));
					}
					else column02TextView.setText(Html.fromHtml(quantityText));

					quantityText = "<b>SL giải 3D+</b><br>" + cur.getString(cur.getColumnIndexOrThrow("max3dplus_first_qty")) + "<br>";
					quantityText = new StringBuilder(quantityText).append(cur.getString(cur.getColumnIndexOrThrow("max3dplus_second_qty"))).append("<br>").toString();
					quantityText = new StringBuilder(quantityText).append(cur.getString(cur.getColumnIndexOrThrow("max3dplus_third_qty"))).append("<br>").toString();
					quantityText = new StringBuilder(quantityText).append(cur.getString(cur.getColumnIndexOrThrow("max3dplus_fourth_qty"))).append("<br>").toString();
					quantityText = new StringBuilder(quantityText).append(cur.getString(cur.getColumnIndexOrThrow("max3dplus_fifth_qty"))).append("<br>").toString();
					quantityText = new StringBuilder(quantityText).append(cur.getString(cur.getColumnIndexOrThrow("max3dplus_sixth_qty"))).append("<br>").toString();
					quantityText = new StringBuilder(quantityText).append(cur.getString(cur.getColumnIndexOrThrow("max3dplus_seventh_qty"))).toString();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						column03TextView.setText(VersionCompat.fromHtml(quantityText));
					}
					else column03TextView.setText(Html.fromHtml(quantityText));
					// Closed here because this branch returns before the shared close below.
					cur.close();
					return true;
				}

				// Game 0 stores one jackpot under different column names, while the other games
				// read two, so for game 0 jackpot2 and its count stay 0.
				long jackpot1 = 0;
				int jackpot1Quantity = 0;
				long jackpot2 = 0;
				int jackpot2Quantity = 0;

				if (AppUtils.gameType == 0) {
					jackpot1 = cur.getLong(cur.getColumnIndexOrThrow("jackpot_prize"));
					jackpot1Quantity = cur.getInt(cur.getColumnIndexOrThrow("jackpot_winners"));
				} else {
					jackpot1 = cur.getLong(cur.getColumnIndexOrThrow("jackpot_1_prize"));
					jackpot1Quantity = cur.getInt(cur.getColumnIndexOrThrow("jackpot_1_winners"));
					jackpot2 = cur.getLong(cur.getColumnIndexOrThrow("jackpot_2_prize"));
					jackpot2Quantity = cur.getInt(cur.getColumnIndexOrThrow("jackpot_2_winners"));
				}

				// A zero first jackpot counts as no result yet: nothing below runs, and the false
				// return sends the caller to the network.
				if (jackpot1 != 0) {
					String columnText;
					if (AppUtils.gameType != 0) {
						// Amounts are grouped by %,d and any commas become dots, e.g. 12345678
						// becomes 12.345.678 where the locale groups with commas; other grouping
						// characters are left as they are.
						columnText = "<font color=\"#008080\">Jackpot 1</font><br><font color=\"red\">" +
								String.format(Locale.getDefault(), "%,d", jackpot1).replaceAll(",", ".") +
								"</font><br>" + "<font color=\"#008080\">Jackpot 2</font><br><font color=\"red\">" +
								String.format(Locale.getDefault(), "%,d", jackpot2).replaceAll(",", ".");
					} else {
						columnText = "<font color=\"#008080\">Jackpot</font><br><font color=\"red\">" +
								String.format(Locale.getDefault(), "%,d", jackpot1).replaceAll(",", ".");
					}
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						drawValueTextView.setText(VersionCompat.fromHtml(columnText));
					} else drawValueTextView.setText(Html.fromHtml(columnText));
					String result = cur.getString(cur.getColumnIndexOrThrow("winning_number"));
					// Game 1 appends its special number after a dash, so bindSingleBalls receives
					// both numbers in the same string.
					if (AppUtils.gameType == 1) {
						result = new StringBuilder(result).append("-").append(cur.getString(cur.getColumnIndexOrThrow("special_number"))).toString();
					}
					AppUtils.bindSingleBalls(resultLayout, result);
					// Winner counts, one per prize row: the jackpot count, then for game 1 the
					// second jackpot count, then the first to third prize winners.
					columnText = "<b>Số lượng</b><br>";
					columnText += String.valueOf(jackpot1Quantity);
					if (AppUtils.gameType == 1) {
						columnText = new StringBuilder(columnText).append("<br>").append(String.valueOf(jackpot2Quantity)).toString();
					}
					columnText = new StringBuilder(columnText).append("<br>").append(String.valueOf(cur.getInt(cur.getColumnIndexOrThrow("first_prize_winners")))).toString();
					columnText = new StringBuilder(columnText).append("<br>").append(String.valueOf(cur.getInt(cur.getColumnIndexOrThrow("second_prize_winners")))).toString();
					columnText = new StringBuilder(columnText).append("<br>").append(String.valueOf(cur.getInt(cur.getColumnIndexOrThrow("third_prize_winners")))).toString();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						column03TextView.setText(VersionCompat.fromHtml(columnText));
					} else column03TextView.setText(Html.fromHtml(columnText));

					if (jackpot1Quantity > 0) {
						columnText = "<b>Giá trị (VNĐ)</b><br>";
						columnText += String.format(Locale.getDefault(), "%,d", jackpot1 / jackpot1Quantity).replaceAll(",", ".");
					} else {
						columnText = "<b>Giá trị (VNĐ)</b><br>";
						columnText += String.format(Locale.getDefault(), "%,d", jackpot1).replaceAll(",", ".");
					}
					if (AppUtils.gameType == 1) {
						if (jackpot2Quantity > 0) {
							columnText = new StringBuilder(columnText).append("<br>").append(String.format(Locale.getDefault(), "%,d", jackpot2 / jackpot2Quantity).replaceAll(",", ".")).toString();
						} else {
							columnText = new StringBuilder(columnText).append("<br>").append(String.format(Locale.getDefault(), "%,d", jackpot2).replaceAll(",", ".")).toString();
						}
					}

					// Lower prize values are fixed text per game, not read from the row.
					if (AppUtils.gameType == 0) {
						columnText = columnText + "<br>10.000.000<br>300.000<br>30.000";
					} else {
						columnText = columnText + "<br>40.000.000<br>500.000<br>50.000";
					}
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						column04TextView.setText(VersionCompat.fromHtml(columnText));
					} else column04TextView.setText(Html.fromHtml(columnText));
					success = true;
				}
			}
			// Reached both for a filled row and for a zero jackpot, so the cursor is closed in
			// either case.
			cur.close();
		}
		return success;
	}

	/**
	 * Drives one load. It shows the spinner and hides the old result, works out the draw time from
	 * navigationDirection, then tries the database before the network.
	 */
	public final void loadResults() {
		swipeRefreshLayout.setRefreshing(true);
		resultLayout.setVisibility(View.INVISIBLE);
		// Stays 0 if navigationDirection matches no case, and the query then looks for draw_date
		// 0.
		long drawTime = 0;
		switch (navigationDirection) {
			case 0:
				drawTime = AppUtils.parseDate(drawDate, AppUtils.gameType == 4);
				break;
			case 2:
				// The forward step asks AppUtils for the draw after the current one, rewrites
				// drawDate with the game 4 flag and advances the number, all before it is known
				// whether that draw exists.
				drawTime = AppUtils.computeFollowingDraw(
						AppUtils.parseDate(drawDate, AppUtils.gameType == 4));
				drawDate = AppUtils.formatDate(AppUtils.gameType == 4, drawTime);
				++drawNumber;
				break;
			case 1:
				long current = AppUtils.parseDate(drawDate, AppUtils.gameType == 4);
				// the first draw of each game has no earlier one
				boolean isFirstDraw = false;
				switch (AppUtils.gameType) {
					case 0:
						if (drawDate.equals("20/07/2016")) {
							isFirstDraw = true;
						}
						break;
					case 1:
						if (drawDate.equals("01/08/2017")) {
							isFirstDraw = true;
						}
						break;
					case 2:
						if (drawDate.equals("22/04/2019")) {
							isFirstDraw = true;
						}
						break;
					case 4:
						if (drawDate.equals("23/08/2019 06:10")) {
							isFirstDraw = true;
						}
						break;
				}
				// At a game's first draw the time and number stay put, so a previous step there
				// just reloads the same draw.
				if (isFirstDraw) {
					drawTime = current;
				} else {
					int dayOfWeek = AppUtils.getDayOfWeek(current);
					int gameType = AppUtils.gameType;
					long interval = DateUtils.DAY_IN_MILLIS;
					// Steps back to the previous draw day based on the current weekday. For game
					// 0, weekday 4 goes back three days and weekdays 1 and 6 go back two days. On
					// any weekday not listed, drawTime stays 0. Game 4 draws every 10 minutes
					// from 06:10 to 21:50, so its first draw of a day steps back to 21:50.
					switch (gameType) {
						case 0:
							if (dayOfWeek == 1) drawTime = current - interval * 2;
							else if (dayOfWeek == 4) drawTime = current - interval * 3;
							else if (dayOfWeek == 6) drawTime = current - interval * 2;
							break;
						case 1:
						case 3:
							// Games 1 and 3 share one lookup, e.g. a current time t on weekday 3
							// gives t minus 3 times DAY_IN_MILLIS.
							if (dayOfWeek == 3) drawTime = current - interval * 3;
							else if (dayOfWeek == 5) drawTime = current - interval * 2;
							else if (dayOfWeek == 7) drawTime = current - interval * 2;
							break;
						case 2:
							if (dayOfWeek == 2) drawTime = current - interval * 3;
							else if (dayOfWeek == 4) drawTime = current - interval * 2;
							else if (dayOfWeek == 6) drawTime = current - interval * 2;
							break;
						case 4:
							// For example, a current draw at 12:00 steps to 11:50; at 06:10 the
							// 500-minute step goes back 8 hours 20 minutes.
							drawTime = current - (AppUtils.formatTime(current).equals("06:10") ? 500 : 10) * DateUtils.MINUTE_IN_MILLIS;
							break;
					}
					// drawDate and drawNumber move back here whether or not the load below then
					// succeeds.
					drawDate = AppUtils.formatDate(gameType == 4, drawTime);
					--drawNumber;
				}
				break;
		}
		try {
			boolean success = loadDrawFromDatabase(drawTime);
			if (!success) {
				boolean connected = AppUtils.isNetworkAvailable(this);
				if (!connected) {
					AppUtils.showToast(this, getString(R.string.internet_off));
					swipeRefreshLayout.setRefreshing(false);
				}
				else {
					// The task gets the wanted draw time and this activity, runs on its own
					// thread, and leaves the spinner running meanwhile.
					Thread th = new Thread(new ResultsUpdateTask(2, drawTime, this));
					th.start();
				}
			}
			else {
				// The result layout hidden at the start of loadResults is shown again only on this
				// path.
				resultLayout.setVisibility(View.VISIBLE);
				swipeRefreshLayout.setRefreshing(false);
				playSlideAnimation();
			}
		}
		catch(Exception e) {
			AppUtils.showToast(this, "Lỗi tải kết quả: " + e.getMessage());
		}
	}
}
