/*
 * Confirms or cancels a ticket deletion from a dialog button. Action 0 only closes the dialog. Any
 * other action closes it and deletes the row whose _id the adapter holds as pending, choosing the
 * table by the global game type. It then tells the adapter that its data changed.
 */
package app.lottery;

import android.content.DialogInterface;

import lottery.AppUtils;

public final class DeleteTicketClickListener implements DialogInterface.OnClickListener
{
    public final TicketCursorAdapter adapter;
    public final int action;

    public DeleteTicketClickListener(TicketCursorAdapter adapter, int action)
    {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        // The button index i is ignored; the action fixed at construction decides the outcome.
        switch(this.action)
        {
            case 0:
                dialog.dismiss();
                break;

            default:
            {
                dialog.dismiss();

                if (AppUtils.gameType == 0)
                {
                    // Deletes by the _id held in the adapter's pendingDeleteId, from the table for the
                    // current game type.
                    AppUtils.executeSql(("Delete from tickets where _id=" + this.adapter.pendingDeleteId));
                }
                else
                {
                    AppUtils.executeSql(("Delete from power_tickets where _id=" + this.adapter.pendingDeleteId));
                }

                // Runs after the delete so the list redraws against the changed table.
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
