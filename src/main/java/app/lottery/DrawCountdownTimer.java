/*
 * Shows the time left until a draw as zero-padded day, hour, minute and second text in the
 * holder's four views. It ticks once per second, and when it finishes all four are set to "00".
 */
package app.lottery;

import android.os.CountDownTimer;

import java.util.Locale;

public final class DrawCountdownTimer extends CountDownTimer
{
	public final LatestResultHolder holder;

	public DrawCountdownTimer(LatestResultHolder resultHolder, long millis)
	{
		super(millis, 1000);
		holder = resultHolder;
	}

	@Override
	public final void onFinish()
	{
		holder.dayView.setText("00");
		holder.hourView.setText("00");
		holder.minuteView.setText("00");
		holder.secondView.setText("00");
	}

	@Override
	public final void onTick(long remaining)
	{
		// Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second; days are not capped,
		// so 100 or more days shows three digits.
		long day = remaining / 86400000;
		long hour = remaining / 3600000 % 24;
		long minute = remaining / 60000 % 60;
		long second = remaining / 1000 % 60;

		Locale locale = Locale.getDefault();
		holder.dayView.setText(String.format(locale, "%02d", day));
		holder.hourView.setText(String.format(locale, "%02d", hour));
		holder.minuteView.setText(String.format(locale, "%02d", minute));
		holder.secondView.setText(String.format(locale, "%02d", second));
	}
}
