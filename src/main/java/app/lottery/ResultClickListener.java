/*
 * Opens a detail screen for a tapped result, passing the view's tag. Mode 0 opens the number
 * summary with the tag as "Number". Any other mode opens the draw detail with it as "Date", except
 * when the game type is 4, where the tap does nothing.
 */
package app.lottery;

import android.content.Intent;
import android.view.View;

import com.tk.vietlottmega645.DrawDetailActivity;
import com.tk.vietlottmega645.NumberSummaryActivity;

import lottery.AppUtils;

public final class ResultClickListener implements View.OnClickListener
{
	public final int mode;

	public ResultClickListener(int clickMode)
	{
		mode = clickMode;
	}

    @Override
    public final void onClick(View view)
    {
		if(mode == 0)
		{
			Intent intent = new Intent(view.getContext(), NumberSummaryActivity.class);
			intent.putExtra("Number", (String)view.getTag());
			view.getContext().startActivity(intent);
		}
		else
		{
			if(AppUtils.gameType != 4)
			{
				Intent intent = new Intent(view.getContext(), DrawDetailActivity.class);
				intent.putExtra("Date", view.getTag().toString());
				view.getContext().startActivity(intent);

			}
		}
    }
}
