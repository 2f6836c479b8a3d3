package androidx.appcompat.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.lottery.DateSetListener;

import com.tk.vietlottmega645.CaptureActivity;
import com.tk.vietlottmega645.KenoActivity;

import lottery.AppUtils;

import java.util.Calendar;

/** The app's click listeners merged into one class, switched on kind. */
public final class c_2 implements View.OnClickListener {
    /**
     * owner and value depend on kind. Kind 3 needs a KenoActivity owner and a DateSetListener
     * value; kind 5 needs a Context value.
     */
    public final Object owner;
    public final int kind;
    public final Object value;

    public c_2(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                // Keno day view: pick the day, starting from the one shown
                KenoActivity activity = (KenoActivity) owner;
                Calendar calendar = activity.calendar;
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed
                // unchanged.
                new DatePickerDialog(activity, (DateSetListener) value, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            }
            case 5: {
                // Tickets page add button: scan a ticket once the camera is allowed
                Context context = (Context) value;
                // Without camera permission nothing is started on this tap.
                if (AppUtils.checkCameraPermission(context)) {
                    context.startActivity(new Intent(context, CaptureActivity.class));
                }
                break;
            }
            default:
                break;
        }
    }
}
