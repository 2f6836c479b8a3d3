/*
 * Static helpers and shared state for a lottery app. They run SQL against one lazily opened
 * database, build draw-count queries, work out draw days for each game type, format and parse
 * dates, colour the number balls, and do simple file, network, toast and broadcast work. Most
 * methods branch on the shared gameType and colorMode fields, so those must be set before the
 * helpers are called. formatDate, formatTime, getDayOfWeek and parseDate all overwrite the shared
 * currentDate, and getDayOfWeek also resets the shared calendar, so each call replaces the
 * previous call's value.
 */
package lottery;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tk.vietlottmega645.GradientTextView;
import com.tk.vietlottmega645.R;
import com.tk.vietlottmega645.RoundedBackgroundsTextView;
import app.lottery.DatabaseOpenHelper;
import app.lottery.TicketDialog;
import app.lottery.NumberStat;
import app.measurement.tasks.DispatchTask;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public abstract class AppUtils {

	public static TicketDialog ticketDialog;
	/**
	 * Must be assigned before queryDatabase or executeSql; while it is null both do nothing, and
	 * queryDatabase returns null.
	 */
	public static DatabaseOpenHelper openHelper;
	/**
	 * Opened on first use from openHelper, and reopened whenever it is found closed.
	 */
	public static SQLiteDatabase database;
	/**
	 * Selects the draw schedule, the columns searched and the ball colours. In non-colour mode it
	 * is also used directly as an index into ballColors.
	 */
	public static int gameType, rowSize=0;
	public static String latestNumbers, filesDirPath, latestDrawTime;
	/**
	 * Both arrays run Sunday to Saturday, with "?" as a spare last entry.
	 */
	public final static String[] shortWeekdayNames = {"Cn", "T2", "T3", "T4", "T5", "T6", "T7", "?"};
	public final static String[] weekdayNames = {"Chủ nhật", "Thứ hai", "Thứ ba", "Thứ tư", "Thứ năm", "Thứ sáu", "Thứ bảy", "?"};
	/**
	 * Indexed by the tens-digit section 0 to 5 that styleBall works out.
	 */
	public final static int[] circleDrawables={R.drawable.circle01, R.drawable.circle11, R.drawable.circle21, R.drawable.circle31, R.drawable.circle41, R.drawable.circle51};
	/**
	 * Indices 0 to 4 give the plain text colour for each gameType, 5 plus a section (5 to 10)
	 * colour a ball in colour mode, 6 is used for game types 2 and 4, and 7 to 9 are used for the
	 * three prize rows.
	 */
	public final static int[] ballColors={-1237721, -5871583, -6543440, -5029575, -5029575, -477612, -5602481, -13519501, -16356942, -2031534, -65536};
	/**
	 * Shared, mutable instance; only getDayOfWeek uses it, and it resets the time on every call.
	 */
	public final static Calendar calendar=Calendar.getInstance();
	public static Date currentDate=new Date();
	public static boolean colorMode=false;

	//Send local broadcast chứa message
	public static void sendLocalBroadcast(Context context, String message) {
		// Receivers must be registered in this process for this action and must read the "message"
		// extra.
		Intent refreshIntent = new Intent("custom-event-name");
		refreshIntent.putExtra("message", message);
		LocalBroadcastManager.getInstance(context).sendBroadcast(refreshIntent);
	}

	/**
	 * Returns the body with each line followed by "\n". If any exception occurs, it returns
	 * whatever was read before it, which may be "".
	 */
	public static String downloadText(String url) {
		BufferedReader in;
		StringBuilder result = new StringBuilder();
		InputStream stream;
		String line;
		try {
			URL url_address = new URL(url);
			URLConnection connection = url_address.openConnection();
			// Five-second limits on connecting and on each read, so a dead host fails quickly
			// instead of blocking.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.connect();
			stream = connection.getInputStream();
			in = new BufferedReader(new InputStreamReader(stream));
			while ((line = in.readLine()) != null) {
				result.append(line+"\n");
			}
			stream.close();
		} catch (Exception e) {
		}
		return result.toString();
	}

	/**
	 * Returns false when there is no connectivity service or no active network, or when any call
	 * throws.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean result=false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null && cm.getActiveNetworkInfo()!=null) {
				result=cm.getActiveNetworkInfo().isConnectedOrConnecting();
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Counts the stored draws matching number within the period chosen by timeLimit; number -1
	 * means no number filter. The newest matching draw_date is returned only for a real number,
	 * taken from the first row because rows are sorted newest first.
	 */
	public static NumberStat queryDrawResult(int number, int timeLimit, String numberFormat, String result_table_name) {
		NumberStat result=new NumberStat();
		// numberFormat is a format pattern applied to number, for example "%02d" turns 7 into "07",
		// which is the text matched against the stored numbers.
		result.numbers=String.format(Locale.getDefault(), numberFormat, number);
		String draw_count_sql="Select draw_date from "
								+result_table_name+"#CONDITIONS#TIMELIMIT#DAYOFWEEK ORDER BY draw_date DESC";
		String conditions="";
		if (number==-1) {
			conditions=AppUtils.buildNumberCondition("-1");
		} else {
			conditions=AppUtils.buildNumberCondition(result.numbers);
		}
		if (conditions.length()>0)
			conditions=" WHERE ".concat(conditions);
		String duration="";
		// Measures age as the current time minus draw_date, with the time fixed when the SQL text
		// is built.
		duration=System.currentTimeMillis()+"-draw_date <#TIMELIMIT";
		String selection="";
		// Each limit is a whole number of days plus one extra day (86400000 ms). For example,
		// timeLimit 6 gives 2592000000 ms, which is 30 days, so the window is 31 days; timeLimit 2
		// is 365 plus one day.
		switch(timeLimit) {
			case 6:
				duration=duration.replace("#TIMELIMIT", "2592000000+86400000");
				break;
			case 5:
				duration=duration.replace("#TIMELIMIT", "5184000000+86400000");
				break;
			case 4:
				duration=duration.replace("#TIMELIMIT", "7776000000+86400000");
				break;
			case 3:
				duration=duration.replace("#TIMELIMIT", "15552000000+86400000");
				break;
			case 2:
				duration=duration.replace("#TIMELIMIT", "31536000000+86400000");//365 ngày
				break;
			case 1:
				// Limit 1 drops the time filter, so all draws are counted.
				duration="";
				break;
		}
		// The time clause is joined with AND only when a number condition already opened the WHERE
		// clause.
		if (duration.length()>0) {
			if (conditions.length()>0)
				duration=" AND ".concat(duration);
			else
				duration=" WHERE ".concat(duration);
		}
		if (selection.length()>0) {
			if (conditions.length()>0||duration.length()>0)
				selection=" AND ".concat(selection);
			else
				selection=" WHERE ".concat(selection);
		}
		// Fills the three placeholders in order. An empty piece simply vanishes, leaving "Select
		// draw_date from table ORDER BY draw_date DESC" when there are no filters.
		draw_count_sql=draw_count_sql.replace("#CONDITIONS", conditions).replace("#TIMELIMIT", duration).replace("#DAYOFWEEK", selection);
		Cursor draw_count_cursor=AppUtils.queryDatabase(draw_count_sql);
		if (draw_count_cursor!=null) {//draw_count_cursor chỉ null khi openHelper chưa được khởi tạo
			result.count=draw_count_cursor.getCount();
			if (number!=-1) {
				if (draw_count_cursor.moveToFirst())
					result.lastDrawDate=draw_count_cursor.getLong(draw_count_cursor.getColumnIndexOrThrow("draw_date"));
			}
			draw_count_cursor.close();
		}
		return result;
	}

	/**
	 * Returns a raw cursor that the caller must close, or null when openHelper is not set.
	 */
	public static Cursor queryDatabase(String SQLString) {
		Cursor result=null;
		if (openHelper!=null) {
			if (database==null || !database.isOpen())
				database=openHelper.getWritableDatabase();
			result=database.rawQuery(SQLString, null);
		}
		return result;
	}

	/**
	 * Does nothing when openHelper is null; SQL errors from execSQL are passed on to the caller.
	 */
	public static void executeSql(String SQLString) {
		if (openHelper!=null) {
			if (database==null || !database.isOpen())
				database=openHelper.getWritableDatabase();
			database.execSQL(SQLString);
		}
	}

	/**
	 * Posts to the main looper, so it can be called from background threads.
	 */
	public static void showToast(Context context, String message) {
		Handler handler=new Handler(Looper.getMainLooper());
		handler.post(new DispatchTask(context, message, 14));
	}

	/**
	 * Uses the device's default time zone with patterns dd/MM/yyyy or dd/MM/yyyy HH:mm. A new
	 * formatter is made on each call.
	 */
	public static String formatDate(boolean withTime, long millis) {
		SimpleDateFormat format;
		currentDate.setTime(millis);
		if (withTime) format=new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
		else format=new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		return format.format(currentDate);
	}

	public static String formatTime(long millis) {
		SimpleDateFormat format;
		currentDate.setTime(millis);
		format=new SimpleDateFormat("HH:mm", Locale.US);
		return format.format(currentDate);
	}

	/**
	 * The context must be an Activity, because it is cast for the rationale check and the request.
	 * When permission is not yet granted it returns false at once; the user's answer arrives later
	 * through the activity's permission result with request code 1.
	 */
	public static boolean checkCameraPermission(Context context) {
		int REQUEST_CAMERA=1;
		if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
			// If a rationale should be shown, the user only gets a toast and no new request is
			// made this time.
			if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)) {
				String toastText = "Phần mềm chưa được phép sử dụng camera!";
				AppUtils.showToast(context, toastText);
			}
			else {
				ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
			}
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * Parses with the same patterns formatDate uses and returns epoch millis, or 0 when the text
	 * does not parse.
	 */
	public static long parseDate(String dateStr, boolean withTime) {
		long time=0;
		SimpleDateFormat format;
		if (withTime)
			format=new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
		else
			format=new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		try {
			currentDate=format.parse(dateStr);
			if (currentDate!=null)
				time=currentDate.getTime();
		} catch (ParseException e) {
		}
		return time;
	}

	/**
	 * Builds a WHERE fragment that matches the target as a substring. For example, "07" becomes
	 * winning_number LIKE '%07%'; game type 2 searches the four prize columns instead, and "-1"
	 * gives an empty fragment. The target is inserted into the SQL text unescaped.
	 */
	public static String buildNumberCondition(String target) {
		String selection;
		if (target.equals("-1")) {
			selection="";
		}
		else {
			selection="#COLUMN LIKE '%#NUMBER%'";
			if (AppUtils.gameType==2) {
				String prizeSelection="#COLUMN LIKE '%#NUMBER%'";
				selection=selection.replace(prizeSelection, "(first_prizes LIKE '%#NUMBER%' OR second_prizes LIKE '%#NUMBER%' OR third_prizes LIKE '%#NUMBER%' OR fourth_prizes LIKE '%#NUMBER%')");
			}
			selection=selection.replace("#COLUMN", "winning_number").replace("#NUMBER", target);
		}
		return selection;
	}

	/**
	 * Gives the draw after the draw at startPoint; it returns 0 when startPoint is not on a draw
	 * day for the game. DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7.
	 */
	public static long computeFollowingDraw(long startPoint) {
		long result=0;
		int day=getDayOfWeek(startPoint);
		switch (gameType) {
			case 3:
			case 1:
				switch (day) {
					case 7:
						// Games 1 and 3 draw on Tuesday, Thursday and Saturday: Tuesday and
						// Thursday add 2 days, and Saturday adds 3 to reach Tuesday.
						// 3*24*3600*1000 = 259200000 still fits in an int.
						result=startPoint+3*24*3600*1000;//thêm 3 ngày
						break;
					case 5:
						result=startPoint+24*3600*1000*2;//thêm 2 ngày
						break;
					case 3:
						result=startPoint+24*3600*1000*2;//thêm 2 ngày
						break;
				}
				break;
			// Game 0 draws on Wednesday, Friday and Sunday, and game 2 draws on Monday, Wednesday
			// and Friday. The gap before the first draw of the week is 3 days.
			case 0:
				switch (day) {
					case 6:
						result=startPoint+2*24*3600*1000;
						break;
					case 4:
						result=startPoint+2*24*3600*1000;
						break;
					case 1:
						result=startPoint+3*24*3600*1000;
						break;
				}
				break;
			case 2:
				switch (day) {
					case 6:
						result=startPoint+3*24*3600*1000;
						break;
					case 4:
						result=startPoint+24*3600*1000*2;
						break;
					case 2:
						result=startPoint+24*3600*1000*2;
						break;
				}
				break;
			// Game 4 draws every 10 minutes from 06:10 to 21:50; 21:50 moves to 06:10 next day.
			case 4:
				// 500 minutes is 8 h 20 min, which takes 21:50 to 06:10. The literal 1000L makes
				// the multiplication use long.
				result=startPoint+(formatTime(startPoint).equals("21:50") ? 500 : 10)*60*1000L;
				break;
		}
		return result;
	}

	/**
	 * Moves a time forward to the game's next draw day, keeping the time of day. For games 1 and
	 * 3, Sunday jumps 2 days to Tuesday, Monday, Wednesday and Friday move 1 day, and draw days
	 * stay as they are. Game 4 and any other type return 0.
	 */
	public static long nextDrawDate(long initial_time) {
		long result=0;
		int day=getDayOfWeek(initial_time);
		switch (gameType) {
			case 3:
			case 1:
				if (day==1) result=initial_time+2*24*3600*1000;
				else if (!(day == 3 || day == 5 || day == 7)) result = initial_time + 24 * 3600 * 1000;
				else result=initial_time;
				break;
			case 0:
				if (day==2) result=initial_time+2*24*3600*1000;
				else if (!(day == 1 || day == 4 || day == 6)) result = initial_time + 24 * 3600 * 1000;
				else result=initial_time;
				break;
			case 2:
				if (day==7) result=initial_time+2*24*3600*1000;
				else if (!(day == 2 || day == 4 || day == 6)) result = initial_time + 24 * 3600 * 1000;
				else result=initial_time;
				break;
		}
		return result;
	}

	/**
	 * Uses the device's default time zone and calendar, and returns 1 for Sunday through 7 for
	 * Saturday.
	 */
	public static int getDayOfWeek(long time) {
		AppUtils.currentDate.setTime(time);
		calendar.setTime(AppUtils.currentDate);
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	//Đánh dấu bằng HTML các số trong params có mặt trong draw; result[2] là "1" nếu number khớp
	public static String[] highlightMatches(String draw, String[] params, String number) {
		// Matching is by substring, so a param counts as drawn if its text appears anywhere in
		// draw. result[1] gets one circle per matched param.
		String[] result={"", "", ""};
		StringBuilder rowText= new StringBuilder(result[0]);
		StringBuilder matchString= new StringBuilder(result[1]);
		String delimiter;
		for (int i = 0; i < params.length; i++) {
			delimiter=" ";
			// The tenth entry starts a new line, splitting a long row after nine numbers.
			if (i==9)
				delimiter="<br>";
			if (draw.contains(params[i])) {
				rowText.append(delimiter);
				matchString.append("\u25CB");
				if (number.length()>0) {
					if (params[i].equals(number)) {
						rowText.append("<font color=\"teal\"><u>").append(params[i]).append("</u></font>");
						// Set only when the matched param equals number exactly; otherwise
						// result[2] stays "".
						result[2]="1";
					} else rowText.append("<font color=\"red\"><u>").append(params[i]).append("</u></font>");
				} else {
					rowText.append("<font color=\"red\"><u>").append(params[i]).append("</u></font>");
				}
			} else {
				rowText.append(delimiter).append(params[i]);
			}
		}
		// Removes the first space, which is the leading delimiter of the first entry, so the row
		// does not begin with a gap.
		result[0]=rowText.toString().replaceFirst(" ", "");
		result[1]=matchString.toString();
		return result;
	}

	/**
	 * Fills the main ball row for the current game. For game 1, the last two digits are shown
	 * separately as the special number. For example, "01-02-03-04-05-06-07" becomes six balls
	 * 01..06 plus 07.
	 */
	public static void bindSingleBalls(RelativeLayout layout, String numbers) {
		RoundedBackgroundsTextView textView=(RoundedBackgroundsTextView) layout.findViewById(R.id.No001);
		GradientTextView gradientTextView=(GradientTextView) layout.findViewById(R.id.gradientTextView);
		int specialLength;
		// Dashes are removed so that the balls are cut at a fixed width of charsPerGroup characters.
		numbers=numbers.replace("-", "");
		switch (gameType) {
			case 0:
				gradientTextView.setVisibility(View.GONE);
				textView.charsPerGroup=2;
				break;
			case 1:
				specialLength=2;
				gradientTextView.text=numbers.substring(numbers.length()-specialLength);
				numbers=numbers.substring(0, numbers.length() - specialLength);
				gradientTextView.setVisibility(View.VISIBLE);
				textView.charsPerGroup=2;
				break;
			case 2://3 số
				gradientTextView.setVisibility(View.GONE);
				textView.charsPerGroup=3;
				break;
			case 4://2 số
				gradientTextView.setVisibility(View.GONE);
				textView.charsPerGroup=2;
				break;
		}
		// setText splits the text into groups of charsPerGroup characters and returns how many
		// balls it made; that count sizes the colour array.
		int ballCount=textView.setText(numbers);
		if (AppUtils.colorMode) {
			textView.textColor=Color.WHITE;
			// An existing colour array is reused when it is long enough, and replaced only when it
			// is too short.
			if (textView.circleColors==null ||textView.circleColors.length<ballCount) {
				textView.circleColors=new int[ballCount];
			}
			for (int i = 0; i < ballCount; i++) {
				String value=textView.text.substring(i*textView.charsPerGroup, textView.charsPerGroup*(i+1));
				if (gameType==2 || gameType==4) {
					textView.circleColors[i]=ballColors[6];
				} else {
					int number;
					try {
						number=Integer.parseInt(value);
					} catch (NumberFormatException ex) {
						// Text that is not a number falls back to gameType as its value. That
						// value is below 10, so the ball gets section 0.
						number=gameType;
					}
					// The tens digit picks the colour, folded into 0 to 5. For example, 45 gives 4
					// and ballColors[9], 67 gives 6 then 0 and ballColors[5], and 123 gives 12
					// then 2 and ballColors[7].
					int section=(number/10);
					if (section>5) {//phần chục lớn hơn 5
						if (section>=10) {//có ba con số
							section=section%10;
							if (section>5) section=section-6;
						} else {
							section=section-6;
						}
					}
					textView.circleColors[i]=ballColors[5+section];
				}
			}
		} else {
			textView.circleColors=null;
			// Out of colour mode, every ball uses the game's single colour for both its text and
			// its outline.
			textView.textColor=ballColors[gameType];
			textView.strokeColor=textView.textColor;
		}
	}

	/**
	 * Binds three extra prize rows, with three digits per ball for game 2 and two for the other
	 * games. Colours are set before setText so the rows draw with them.
	 */
	public static void bindThreeBallRows(RelativeLayout layout, String value1, String value2, String value3) {
		RoundedBackgroundsTextView textView2=(RoundedBackgroundsTextView) layout.findViewById(R.id.No0022);
		RoundedBackgroundsTextView textView3=(RoundedBackgroundsTextView) layout.findViewById(R.id.No0032);
		RoundedBackgroundsTextView textView4=(RoundedBackgroundsTextView) layout.findViewById(R.id.No0042);
		if (AppUtils.gameType==2) {
			textView2.charsPerGroup=3;
			textView3.charsPerGroup=3;
			textView4.charsPerGroup=3;
		} else {
			textView2.charsPerGroup=2;
			textView3.charsPerGroup=2;
			textView4.charsPerGroup=2;
		}
		value1=value1.replace("-", "");
		value2=value2.replace("-", "");
		value3=value3.replace("-", "");
		if (AppUtils.colorMode) {
			textView2.textColor=Color.WHITE;
			textView3.textColor=Color.WHITE;
			textView4.textColor=Color.WHITE;
			// A single-colour array is created only when none exists, so a colour array already on
			// the view is kept.
			if (textView2.circleColors==null)
				textView2.circleColors=new int[]{ballColors[7]};
			if (textView3.circleColors==null)
				textView3.circleColors=new int[]{ballColors[8]};
			if (textView4.circleColors==null)
				textView4.circleColors=new int[]{ballColors[9]};
		}
		else {
			textView2.circleColors=null;
			textView3.circleColors=null;
			textView4.circleColors=null;
			textView2.textColor=ballColors[gameType];
			textView3.textColor=ballColors[gameType];
			textView4.textColor=ballColors[gameType];
			textView2.strokeColor=textView2.textColor;
			textView3.strokeColor=textView3.textColor;
			textView4.strokeColor=textView4.textColor;
		}
		textView2.setText(value1);
		textView3.setText(value2);
		textView4.setText(value3);
	}

	/**
	 * Joins the lines with "\n" and no trailing newline. Each line is prefixed with "\n" and the
	 * first one is then removed. The platform default charset is used.
	 */
	public static String readFileToString(String filePath) {
		String ret="";
		try {
			InputStream inputStream=new FileInputStream(filePath);
			BufferedReader reader=new BufferedReader(new InputStreamReader(inputStream));
			boolean endOfInput=false;
			String receiveString;
			StringBuilder stringBuilder=new StringBuilder();
			while (!endOfInput) {
				receiveString=reader.readLine();
				endOfInput=receiveString==null;
				if (receiveString!=null) {
					stringBuilder.append("\n");
					stringBuilder.append(receiveString);
				}
			}
			reader.close();
			inputStream.close();
			ret=stringBuilder.toString().replaceFirst("\n", "");
		} catch (IOException e) {
			// On failure "" is returned, as for an empty file.
			ret="";
		}
		return ret;
	}

	/**
	 * Replaces any existing file, encoding with the platform default charset. Returns false on any
	 * IOException.
	 */
	public static boolean writeStringToFile(String text, String filePath) {
		boolean result;
		try (FileOutputStream fOut=new FileOutputStream(filePath)) {
			byte[] buffer=text.getBytes();
			fOut.write(buffer);
			fOut.flush();
			fOut.close();
			result=true;
		} catch (IOException e) {
			result=false;
		}
		return result;
	}

	//Đặt màu chữ và nền cho quả bóng theo chế độ màu và hàng chục của số
	public static void styleBall(TextView view) {
		if (colorMode) {
			// The view's text must be an integer, or parseInt throws. It uses the same tens-digit
			// folding as bindSingleBalls, giving circleDrawables indices 0 to 5.
			int section=Integer.parseInt(view.getText().toString())/10;
			if (section>5) {//phần chục lớn hơn 5
				if (section>=10) {//có ba con số
					section=section%10;
					if (section>5) section=section-6;
				} else {
					section=section-6;
				}
			}
			view.setTextColor(Color.WHITE);
			view.setBackgroundResource(circleDrawables[section]);
		} else {
			view.setTextColor(ballColors[gameType]);
			// Out of colour mode, game 0 uses the plain circle background and every other game
			// uses power_circle.
			if (gameType==0)
				view.setBackgroundResource(R.drawable.circle);
			else
				view.setBackgroundResource(R.drawable.power_circle);
		}
	}

}
