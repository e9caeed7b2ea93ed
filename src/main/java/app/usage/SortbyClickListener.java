/*
 * Click handler shared by the buttons of a Sortby_ListApplication screen, with mode picking its
 * role. Mode 0 opens the screen that matches the activity's current type. The other modes switch
 * the activity between two list modes, swapping which navigation arrow is visible and starting a
 * WifiTask to reload. Clicking the mode already in effect does nothing.
 */
package app.usage;

import app.ads.WifiTask;

import android.content.Intent;
import android.view.View;

import com.galsara.update15012024.Customdate_select;
import com.galsara.update15012024.SortbyMonth;
import com.galsara.update15012024.Sortby_ListApplication;
import com.galsara.update15012024.Sortby_Weekly;
import com.galsara.update15012024.Sortby_Year;

public final class SortbyClickListener implements View.OnClickListener {

    public final int mode; // 0 opens the screen for the current sort type, 1 switches to list mode 1, any other value to list mode 0
    public final Sortby_ListApplication activity;

    public SortbyClickListener(Sortby_ListApplication context, int mode) {
        this.mode = mode;
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            // A type outside 0 to 3 starts nothing.
            if (activity.type == 0) {
                activity.startActivity(new Intent(activity.getApplicationContext(), SortbyMonth.class));
            } else if (activity.type == 1) {
                activity.startActivity(new Intent(activity.getApplicationContext(), Sortby_Weekly.class));
            } else if (activity.type == 2) {
                activity.startActivity(new Intent(activity.getApplicationContext(), Sortby_Year.class));
            } else if (activity.type == 3) {
                activity.startActivity(new Intent(activity.getApplicationContext(), Customdate_select.class));
            }
        } else if (mode == 1) {
            // The guard avoids a redundant reload when list mode 1 is already active; in this mode
            // only the previous arrow is visible.
            if (activity.listMode != 1) {
                activity.previousArrow.setVisibility(View.VISIBLE);
                activity.nextArrow.setVisibility(View.INVISIBLE);
                activity.listMode = 1;
                new WifiTask(activity, 5).execute();
            }
        } else {
            // Mirror of the mode 1 branch: in list mode 0 only the next arrow is visible.
            if (activity.listMode != 0) {
                activity.previousArrow.setVisibility(View.INVISIBLE);
                activity.nextArrow.setVisibility(View.VISIBLE);
                activity.listMode = 0;
                new WifiTask(activity, 5).execute();
            }
        }
    }
}
