/*
 * Click handler for `MainDataUsage` menu entries; `action` picks the screen to open. Action 0
 * opens `L_AppUsageByday` with TYPE 0 and the activity's current range bounds. Actions 1 to 5 open
 * the day, month, weekly, year and custom-date screens with no extras. Any other value opens
 * `MainActivity`. Each intent is built on the application context and started from the activity.
 */
package app.usage;

import android.content.Intent;
import android.view.View;

import com.galsara.MainActivity;
import com.galsara.update15012024.Customdate_select;
import com.galsara.update15012024.L_AppUsageByday;
import com.galsara.update15012024.MainDataUsage;
import com.galsara.update15012024.SortbyDay;
import com.galsara.update15012024.SortbyMonth;
import com.galsara.update15012024.Sortby_Weekly;
import com.galsara.update15012024.Sortby_Year;

public final class MenuNavListener implements View.OnClickListener {
    public final int action;
    public final MainDataUsage activity;

    /**
     * A value outside 0 to 5 is not rejected: it falls through to the `MainActivity` branch.
     */
    public MenuNavListener(MainDataUsage mainDataUsage, int action) {
        this.action = action;
        this.activity = mainDataUsage;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                Intent intent1 = new Intent(this.activity.getApplicationContext(), L_AppUsageByday.class);
                // The extras are read at click time, so the bounds are whatever the activity holds
                // then; `LoadUsageTask` sets them to today's start and end.
                intent1.putExtra("TYPE", 0);
                intent1.putExtra("l_datestart", this.activity.startDateMillis);
                intent1.putExtra("l_dateend", this.activity.endDateMillis);
                this.activity.startActivity(intent1);
                return;
            case 1:
                // The screens opened by cases 1 to 5 get no extras, unlike case 0.
                intent1 = new Intent(this.activity.getApplicationContext(), SortbyDay.class);
                this.activity.startActivity(intent1);
                return;
            case 2:
                intent1 = new Intent(this.activity.getApplicationContext(), SortbyMonth.class);
                this.activity.startActivity(intent1);
                return;
            case 3:
                intent1 = new Intent(this.activity.getApplicationContext(), Sortby_Weekly.class);
                this.activity.startActivity(intent1);
                return;
            case 4:
                intent1 = new Intent(this.activity.getApplicationContext(), Sortby_Year.class);
                this.activity.startActivity(intent1);
                return;
            case 5:
                intent1 = new Intent(this.activity.getApplicationContext(), Customdate_select.class);
                this.activity.startActivity(intent1);
                return;
            default:
                // Catches every action not handled by cases 0 to 5.
                intent1 = new Intent(this.activity.getApplicationContext(), MainActivity.class);
                this.activity.startActivity(intent1);
        }
    }
}
