/*
 * Dispatches a click to one of several actions chosen by the type code given at construction, with
 * data holding the object that action works on. Each case casts data to its own type, so type and
 * data must be paired when the listener is built, or the click fails with a ClassCastException.
 * Most cases start an activity or forward to a dialog, toolbar, navigation or picker object, while
 * the default case reads tags on the clicked view to choose between editing a saved ticket, asking
 * to delete it, or comparing its numbers.
 */
package app.ui;

import app.lottery.TicketDialog;
import lottery.AppUtils;
import app.lottery.NumberHitsAdapter;
import app.lottery.TicketCursorAdapter;
import app.lottery.ThemedAttributes;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.android.material.internal.NavigationMenuItemView;
import com.tk.vietlottmega645.DrawDetailActivity;
import com.tk.vietlottmega645.KenoActivity;
import com.tk.vietlottmega645.MainActivity;
import com.tk.vietlottmega645.NumberSummaryActivity;
import com.tk.vietlottmega645.R;
import com.tk.vietlottmega645.ResultCompareActivity;

import navigation.NavigationAdapter;
import navigation.NavigationPresenter;
import androidx.core.content.ContextCompat;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick; any value outside 0 to 10 falls to the default branch,
     * which reads view tags.
     */
    public final int type;
    /**
     * Target object for the chosen case, cast per case; cases 8 and 9 and the default's edit and
     * compare branches never read it.
     */
    public final Object data;

    public ButtonClickListener(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Message message = null;
        // Stays 1 unless the navigation case finds the item was not checked, in which case the
        // menu view is not refreshed.
        int update = 1;
        switch (this.type) {
            case 0:
                AlertController alertController = (AlertController) this.data;
                // Message.obtain(message) sends a copy, so the stored button message stays
                // available for later clicks; a button with no message sends nothing but still
                // reaches the post below.
                if (view == alertController.positiveButton && (message = alertController.positiveButtonMessage) != null) {
                    message = Message.obtain(message);
                } else if (view == alertController.negativeButton && (message = alertController.negativeButtonMessage) != null) {
                    message = Message.obtain(message);
                } else if (view == alertController.neutralButton && (message = alertController.neutralButtonMessage) != null) {
                    message = Message.obtain(message);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Posted on every click handled here, whichever button it was and whether or not a
                // button message was sent.
                alertController.handler.obtainMessage(1, alertController.dialog).sendToTarget();
                break;
            case 1:
                ((Toolbar) this.data).collapseActionView();
                break;
            case 2:
                zzm overlay = (zzm) this.data;
                overlay.V = 2;
                overlay.A.finish();
                break;
            case 3:
                ((zzbvq) this.data).f(true);
                break;
            case 4:
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2) this.data;
                // Toggles between the values 1 and 2 by passing the other one to S; any other
                // value in y0 leaves the picker unchanged.
                int mode = picker.y0;
                if (mode == 2) {
                    picker.S(1);
                    break;
                } else if (mode == 1) {
                    picker.S(2);
                    break;
                }
                break;
            case 5:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                NavigationPresenter navigationPresenter = (NavigationPresenter) this.data;
                NavigationAdapter adapter = navigationPresenter.adapter;
                // updateSuspended is set before performItemAction and cleared after it, so it is
                // raised only while the action runs.
                if (adapter != null) {
                    adapter.updateSuspended = true;
                }
                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                boolean handled = navigationPresenter.menu.performItemAction(itemData, navigationPresenter, 0);
                // Only a non-null, checkable item whose action was handled becomes the checked
                // item and triggers updateMenuView; otherwise update drops to 0.
                if (itemData != null && itemData.isCheckable() && handled) {
                    navigationPresenter.adapter.setCheckedItem(itemData);
                } else {
                    update = 0;
                }
                NavigationAdapter currentAdapter = navigationPresenter.adapter;
                if (currentAdapter != null) {
                    currentAdapter.updateSuspended = false;
                }
                if (update != 0) {
                    navigationPresenter.updateMenuView();
                    break;
                }
                break;
            case 6:
                ((ThemedAttributes) this.data).getClass();
                // Any failure to start the viewer, such as no app able to handle the intent, is
                // swallowed and the click does nothing.
                try {
                    ((Context) ((ThemedAttributes) this.data).context).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/000000000000000")));
                    break;
                } catch (Exception ignored) {
                    break;
                }
            case 7:
                MainActivity mainActivity = (MainActivity) this.data;
                // Opens the start-side drawer only when it is closed; a click while it is open
                // leaves it as it is.
                if (!mainActivity.drawerLayout.isDrawerOpen(Gravity.START)) {
                    mainActivity.drawerLayout.openDrawer(Gravity.START);
                    break;
                }
                break;
            case 8:
                Intent intent = new Intent(view.getContext(), ResultCompareActivity.class);
                // The BUTTON_VALUE tag must be set on the view; its string form is passed on as
                // the Numbers extra.
                intent.putExtra("Numbers", view.getTag(R.id.BUTTON_VALUE).toString());
                view.getContext().startActivity(intent);
                break;
            case 9:
                Intent intent2 = new Intent(view.getContext(), DrawDetailActivity.class);
                // Uses the view's plain tag as the Date extra; a view without a tag throws
                // NullPointerException on toString.
                intent2.putExtra("Date", view.getTag().toString());
                view.getContext().startActivity(intent2);
                break;
            case 10:
                // gameType 4 and above start the Keno screen with no extras; lower values pass the
                // text of the row's Number view as the Number extra.
                if (AppUtils.gameType >= 4) {
                    Intent intent3 = new Intent(((NumberHitsAdapter) this.data).context, KenoActivity.class);
                    ((NumberHitsAdapter) this.data).context.startActivity(intent3);
                    break;
                } else {
                    TextView textView = (TextView) view.findViewById(R.id.Number);
                    Intent intent4 = new Intent(((NumberHitsAdapter) this.data).context, NumberSummaryActivity.class);
                    intent4.putExtra("Number", textView.getText().toString());
                    ((NumberHitsAdapter) this.data).context.startActivity(intent4);
                    break;
                }
            default:
                // Unboxing throws NullPointerException if the BUTTON_TYPE tag is missing; 0 edits
                // the ticket, 1 asks to delete it, 2 compares it, and any other value does
                // nothing.
                int buttonType = ((Integer) view.getTag(R.id.BUTTON_TYPE)).intValue();
                if (buttonType != 0) {
                    if (buttonType == 1) {
                        TicketCursorAdapter ticketCursorAdapter = (TicketCursorAdapter) this.data;
                        // The row id is kept on the adapter while the delete dialog is shown, so
                        // the dialog's outcome can be matched to this row.
                        ticketCursorAdapter.pendingDeleteId = view.getTag(R.id.BUTTON_VALUE).toString();
                        ticketCursorAdapter.deleteDialog.show();
                        break;
                    } else if (buttonType == 2) {
                        Intent intent5 = new Intent(view.getContext(), ResultCompareActivity.class);
                        intent5.putExtra("Numbers", view.getTag(R.id.BUTTON_VALUE).toString());
                        view.getContext().startActivity(intent5);
                        break;
                    }
                } else {
                    // resetForm() runs first, then editingId is set and the form is switched to edit
                    // mode before being filled from the ticket row.
                    AppUtils.ticketDialog.resetForm();
                    AppUtils.ticketDialog.editingId = (Integer) view.getTag(R.id.BUTTON_VALUE);
                    TicketDialog dialog = AppUtils.ticketDialog;
                    // Hides the new-ticket parts and shows the edit controls, so the shared dialog
                    // is laid out for editing before its fields are filled.
                    dialog.newTicketView.setVisibility(View.GONE);
                    dialog.newTicketOptions.setVisibility(View.GONE);
                    dialog.titleView.setText("CH\u1ec8NH S\u1eecA");
                    TextView titleView = dialog.titleView;
                    Context context = dialog.getContext();
                    int color = ContextCompat.getColor(context, R.color.teal);
                    titleView.setTextColor(color);
                    dialog.editControls.setVisibility(View.VISIBLE);
                    dialog.autoCheckBox.setVisibility(View.VISIBLE);
                    dialog.newTicketFooter.setVisibility(View.GONE);
                    // gameType 0 reads from tickets and any other value from power_tickets, keyed
                    // by the editingId set just above.
                    Cursor cursor = AppUtils.gameType == 0 ? AppUtils.queryDatabase("Select * from tickets where _id=" + String.valueOf(dialog.editingId)) : AppUtils.queryDatabase("Select * from power_tickets where _id=" + String.valueOf(dialog.editingId));
                    // The ticket's columns are all read from this first cursor position.
                    cursor.moveToFirst();
                    // Numbers are dash-separated and 1-based, e.g. "05-12-45" marks
                    // ballViews[4], [11] and [44].
                    String[] numbers = cursor.getString(cursor.getColumnIndex("number")).split("-");
                    for (int i = 0; i < numbers.length; i++) {
                        try {
                            // A part that is not a number or falls outside ballViews throws and is
                            // skipped, leaving the other balls marked.
                            dialog.ballViews[Integer.valueOf(numbers[i]).intValue() - 1].setTag(1);
                            AppUtils.styleBall(dialog.ballViews[Integer.valueOf(numbers[i]).intValue() - 1]);
                        } catch (Exception ignored) {
                        }
                    }
                    // Any non-empty auto value counts as checked; an empty string unchecks the
                    // box.
                    if (cursor.getString(cursor.getColumnIndex("auto")).length() > 0) {
                        dialog.autoCheckBox.setChecked(true);
                    } else {
                        dialog.autoCheckBox.setChecked(false);
                    }
                    // One stored bought_time long feeds both the date button and the time view.
                    String boughtDate = AppUtils.formatDate(false, cursor.getLong(cursor.getColumnIndex("bought_time")));
                    dialog.boughtDateButton.setText(boughtDate);
                    String boughtTime = AppUtils.formatTime(cursor.getLong(cursor.getColumnIndex("bought_time")));
                    dialog.timeView.setText(boughtTime);
                    // The formatted time is split on colons and its first two parts seed the time
                    // picker, e.g. "08:30" gives updateTime(8, 30).
                    String[] timeParts = boughtTime.split(":");
                    dialog.timePickerDialog.updateTime(Integer.valueOf(timeParts[0]), Integer.valueOf(timeParts[1]));
                    String drawDate = AppUtils.formatDate(false, cursor.getLong(cursor.getColumnIndex("draw_date")));
                    dialog.drawDateView.setText(drawDate);
                    // The cursor is closed once every column has been read, before the dialog is
                    // shown.
                    cursor.close();
                    AppUtils.ticketDialog.show();
                    break;
                }
                break;
        }
    }
}
