/*
 * On click, opens L_AppUsageByday through MainActivity.launchUsageStatsScreen. It passes TYPE 0,
 * and the start and end values fixed at construction as the l_datestart and l_dateend extras.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.galsara.MainActivity;
import com.galsara.update15012024.L_AppUsageByday;

public final class AppUsageDayClickListener implements View.OnClickListener{
    public final MainActivity activity;
    public final long dateStart;
    public final long dateEnd;

    public AppUsageDayClickListener(MainActivity activity, long dateStart, long dateEnd) {
        this.activity = activity;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
    }

    @Override
    public final void onClick(View view) {
        activity.launchUsageStatsScreen(new Intent(activity.getApplicationContext(), L_AppUsageByday.class).putExtra("TYPE", 0).putExtra("l_datestart", dateStart).putExtra("l_dateend", dateEnd));
    }
}
