/*
 * Handles one click in one of three ways, chosen by `action`. Actions 0 and 1 open a date picker
 * on the shared Calendar and pass the chosen date to a `DatePickListener` of the same mode. Any
 * other action toggles a ping on the `M_PingCmd` host and relabels a status view. The constructor
 * used decides what `host` and `target` hold, and each branch casts them, so the action must match
 * the constructor.
 */
package app.usage;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.galsara.M_PingCmd;
import com.galsara.update15012024.Customdate_select;

import java.util.Calendar;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final g.h host;
    public final TextView display;
    public final Object target;

    /**
     * Builds the ping toggle: `action` is fixed at 2 so `onClick` takes the default branch, and
     * `target` holds the status view whose text flips between "Start" and "Stop".
     */
    public ActionClickListener(M_PingCmd activity, TextView display, TextView statusView) {
        this.action = 2;
        this.host = activity;
        this.display = display;
        this.target = statusView;
    }

    /**
     * Builds a date button: `target` is the Calendar the picker reads and writes, and `display`
     * shows the picked date. Only 0 (start date) and 1 (end date) fit here, because other values
     * reach the ping branch, which casts `host` to `M_PingCmd`.
     */
    public ActionClickListener(Customdate_select activity, Calendar calendar, TextView textView, int action) {
        this.action = action;
        this.host = activity;
        this.target = calendar;
        this.display = textView;
    }

    @Override
    public void onClick(View view) {
        TextView textView;
        switch (this.action) {
            case 0:
                Calendar calendar = (Calendar) this.target;
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // The picker opens on the date the Calendar already holds. `DatePickListener` mode
                // 0 writes the chosen date back into this Calendar and sets the start bound on the
                // host.
                Dialog dialog = new DatePickerDialog(((Customdate_select) this.host), new DatePickListener(this, 0), year, month, day);
                dialog.setTitle("Select date");
                dialog.show();
                return;
            case 1:
                Calendar calendar2 = (Calendar) this.target;
                int year2 = calendar2.get(Calendar.YEAR);
                int month2 = calendar2.get(Calendar.MONTH);
                int day2 = calendar2.get(Calendar.DAY_OF_MONTH);
                // Same as case 0, but mode 1 makes the listener set the end bound instead of the
                // start bound.
                Dialog dialog2 = new DatePickerDialog(((Customdate_select) this.host),
                        new DatePickListener(this, 1), year2, month2, day2);
                dialog2.setTitle("Select date");
                dialog2.show();
                return;
            default:
                // The "Ping : <host text>" line is rewritten on every click, whether the click
                // starts or stops the ping.
                StringBuilder sb = new StringBuilder();
                sb.append("Ping : ");
                sb.append(((M_PingCmd) this.host).hostInput.getText().toString());
                this.display.setText(sb.toString());
                // `pingState` 0 means idle: `pingRunnable` is run, state becomes 1 and the button
                // reads "Stop". Any other state is set back to 0 before `stopPing()` and the
                // button reads "Start".
                if (((M_PingCmd) this.host).pingState == 0) {
                    ((M_PingCmd) this.host).pingRunnable.run();
                    ((M_PingCmd) this.host).pingState = 1;
                    textView = (TextView) this.target;
                    sb = new StringBuilder();
                    sb.append("Stop");
                } else {
                    ((M_PingCmd) this.host).pingState = 0;
                    ((M_PingCmd) this.host).stopPing();
                    textView = (TextView) this.target;
                    sb = new StringBuilder();
                    sb.append("Start");
                }
                textView.setText(sb.toString());
        }
    }
}
