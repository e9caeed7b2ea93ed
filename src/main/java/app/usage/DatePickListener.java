/*
 * Receives the date picked in a dialog opened by `ActionClickListener` and copies it into that
 * listener's Calendar. It then shows the date formatted in the listener's text view and stores a
 * range bound on `Customdate_select`. Mode 0 stores `startDateMillis` from `startOfDay`; any other
 * mode stores `endDateMillis` from `endOfDay`. `target` is cast to `ActionClickListener` and its
 * `host` to `Customdate_select`, so it must come from that listener's date constructor.
 */
package app.usage;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import com.galsara.update15012024.Customdate_select;
import com.google.android.gms.internal.measurement.b1_2;

import java.util.Calendar;

public final class DatePickListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final View.OnClickListener target;

    /**
     * `mode` must match the action of the `ActionClickListener` passed in, because that is what
     * decides whether the start or the end bound is written.
     */
    public DatePickListener(View.OnClickListener listener, int mode) {
        this.mode = mode;
        this.target = listener;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        switch (this.mode) {
            case 0:
                // The logged month is 0-based, as `DatePicker` delivers it and `Calendar.MONTH`
                // expects.
                Log.e("Date Selected", "Month: " + month + " Day: " + day + " Year: " + year);
                // Only year, month and day are set, so the Calendar's time-of-day fields keep
                // their earlier values.
                ActionClickListener startListener = (ActionClickListener) this.target;
                ((Calendar) startListener.target).set(Calendar.YEAR, year);
                ((Calendar) startListener.target).set(Calendar.MONTH, month);
                ((Calendar) startListener.target).set(Calendar.DAY_OF_MONTH, day);
                // The label is refreshed from the updated Calendar, so it and the stored bound
                // always describe the same day.
                startListener.display.setText(b1_2.formatDate(((Calendar) startListener.target).getTime()));
                ((Customdate_select) startListener.host).startDateMillis = b1_2.startOfDay(((Calendar) startListener.target).getTime());
                return;
            default:
                // Any mode other than 0 lands here and sets the end bound.
                Log.e("Date Selected", "Month: " + month + " Day: " + day + " Year: " + year);
                ActionClickListener endListener = (ActionClickListener) this.target;
                ((Calendar) endListener.target).set(Calendar.YEAR, year);
                ((Calendar) endListener.target).set(Calendar.MONTH, month);
                ((Calendar) endListener.target).set(Calendar.DAY_OF_MONTH, day);
                // The end bound uses `endOfDay`, while case 0 uses `startOfDay` for the start
                // bound.
                endListener.display.setText(b1_2.formatDate(((Calendar) endListener.target).getTime()));
                ((Customdate_select) endListener.host).endDateMillis = b1_2.endOfDay(((Calendar) endListener.target).getTime());
        }
    }
}
