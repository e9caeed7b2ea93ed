/*
 * Handles the two buttons of `Customdate_select`. Action 0 checks the picked range and opens
 * `Sortby_ListApplication` with TYPE 3 and both bounds; any other action goes back.
 */
package app.usage;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galsara.update15012024.Customdate_select;
import com.galsara.update15012024.Sortby_ListApplication;

public final class RangeSubmitListener implements View.OnClickListener {
    public final int action;

    public final Customdate_select activity;

    public RangeSubmitListener(Customdate_select activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // Equal bounds are allowed; only a start strictly after the end is refused, with a
                // toast, and the screen stays open.
                if (this.activity.startDateMillis > this.activity.endDateMillis) {
                    Toast.makeText(this.activity, "The start date must be less than or equal to the end date",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this.activity.getApplicationContext(), Sortby_ListApplication.class);
                // The bounds are the millis `DatePickListener` stored on the activity when dates
                // were picked.
                intent.putExtra("TYPE", 3);
                intent.putExtra("l_datestart", this.activity.startDateMillis);
                intent.putExtra("l_dateend", this.activity.endDateMillis);
                this.activity.startActivity(intent);
                return;
            default:
                // Every action other than 0 acts as a back button.
                this.activity.onBackPressed();
        }
    }
}
