package app.lottery;

import lottery.AppUtils;
import android.content.DialogInterface;

import com.tk.vietlottmega645.MainActivity;

// confirmation for deleting the selected result
public final class DeleteConfirmListener implements DialogInterface.OnClickListener
{
	// kiểu click nào
	public final int actionType;
	// this activity
	public final MainActivity activity;

	// constructor
	public DeleteConfirmListener(MainActivity mainActivity, int action)
	{
		actionType = action;
		activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int buttonClicked)
	{
		switch (actionType)
		{
			// Action 0 only dismisses. Any other action deletes all results of the current game's
			// table.
			case 0:
				dialog.dismiss();
				break;
			default:
				dialog.dismiss();
				switch (AppUtils.gameType)
				{
					case 0:
						AppUtils.executeSql("Delete from results_info");
						break;

					case 1:
						AppUtils.executeSql("Delete from power_results_info");
						break;

					case 2:
						AppUtils.executeSql("Delete from max3d_results_info");
						break;

					case 4:
						AppUtils.executeSql("Delete from keno_results_info");
						break;
				}
				// làm lại cursor
				activity.pagerAdapter.notifyDataSetChanged();
				// the results are downloaded again and the pages read them anew
				activity.pagerAdapter.historyPage.startRefresh();
				break;
		}
	}
}
