/*
 * On long press, clears the shared ticket dialog, switches it to add mode and shows it; returning
 * true consumes the press.
 */
package app.lottery;

import android.view.View;

import lottery.AppUtils;

public final class ShowDialogLongClickListener implements View.OnLongClickListener
{
    @Override
    public final boolean onLongClick(View view)
    {
        AppUtils.ticketDialog.resetForm();
        AppUtils.ticketDialog.setAddMode(true);
        AppUtils.ticketDialog.show();
        return true;
    }
}
