/*
 * Turns a click on a list row into the next screen. Mode 1 toasts the row's label and value on the
 * host screen. Every other mode reads the clicked row and the current screen's filter and date
 * range, builds an Intent for a narrower usage screen, and starts it from that screen. The row
 * object's type must match the cast of its mode.
 */
package items;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.galsara.M_Whoisconnect;
import com.galsara.update15012024.L_AppUsageByday;
import com.galsara.update15012024.N_AppDataUsageByDate;
import com.galsara.update15012024.Sortby_AppUsageByTime;
import com.galsara.update15012024.Sortby_ListApplication;

import app.ads.LabelValuePair;
import app.ads.WifiTask;
import app.usage.AppUsageDetail;
import app.usage.UsageSummary;

/**
 * Row clicks. 1: host M_Whoisconnect, shows the host's name and address. 2-7: host is the WifiTask
 * that filled the list; its target is the screen (2 L_AppUsageByday, 3 SortbyDay, 4 SortbyMonth,
 * 5 Sortby_ListApplication, 6 Sortby_Weekly, 7 Sortby_Year).
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Object host;
    public final int action;

    public ItemClickListener(Object host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's object for the row. Each branch casts it, so a row of the wrong type
        // throws ClassCastException.
        Object item = parent.getItemAtPosition(position);
        if (this.action == 1) {
            LabelValuePair row = (LabelValuePair) item;
            Toast.makeText((M_Whoisconnect) this.host, row.label + "\n" + row.value, Toast.LENGTH_LONG).show();
            return;
        }
        // For every mode but 1, host must be a WifiTask. Its target is the screen showing the
        // list, and it serves as both the Intent context and the launcher.
        g.h screen = ((WifiTask) this.host).target;
        Intent intent;
        switch (this.action) {
            case 2: {
                // An app of the day list: its usage over the same range.
                L_AppUsageByday byDay = (L_AppUsageByday) screen;
                AppUsageDetail app = (AppUsageDetail) item;
                intent = new Intent(byDay.getApplicationContext(), N_AppDataUsageByDate.class);
                intent.putExtra("TYPE", byDay.typeFilter);
                intent.putExtra("appName", app.name);
                intent.putExtra("appPackage", app.packageName);
                // The range the screen was showing is passed on, so the next screen covers the
                // same span.
                intent.putExtra("l_datestart", byDay.startDateMillis);
                intent.putExtra("l_dateend", byDay.endDateMillis);
                break;
            }
            // Mode 3: the period row opens L_AppUsageByday with TYPE 1 for that row's range.
            case 3:
                intent = periodIntent(screen, L_AppUsageByday.class, 1, (UsageSummary) item);
                break;
            // Mode 4: the period row opens the application list with TYPE 0.
            case 4:
                intent = periodIntent(screen, Sortby_ListApplication.class, 0, (UsageSummary) item);
                break;
            case 5: {
                Sortby_ListApplication list = (Sortby_ListApplication) screen;
                AppUsageDetail app = (AppUsageDetail) item;
                intent = new Intent(list.getApplicationContext(), Sortby_AppUsageByTime.class);
                intent.putExtra("TYPE", list.type);
                intent.putExtra("appName", app.name);
                intent.putExtra("appPackage", app.packageName);
                intent.putExtra("l_datestart", list.dateStart);
                intent.putExtra("l_dateend", list.dateEnd);
                break;
            }
            // Modes 6 and 7 differ only in the TYPE sent to the same application list screen.
            case 6:
                intent = periodIntent(screen, Sortby_ListApplication.class, 1, (UsageSummary) item);
                break;
            // The default branch covers mode 7 and any other unmatched value, with TYPE 2.
            default:
                intent = periodIntent(screen, Sortby_ListApplication.class, 2, (UsageSummary) item);
                break;
        }
        // The screen starts the activity, not the listener's host.
        screen.startActivity(intent);
    }

    /** The period of a UsageSummary row (decimal millis in startDate / endDate) for the screen. */
    public static Intent periodIntent(g.h screen, Class<?> target, int type, UsageSummary row) {
        Intent intent = new Intent(screen.getApplicationContext(), target);
        intent.putExtra("TYPE", type);
        // The text must be a decimal long. For example, "86400000" becomes 86400000L, while null
        // or non-numeric text throws NumberFormatException and the click starts nothing.
        intent.putExtra("l_datestart", Long.parseLong(row.startDate));
        intent.putExtra("l_dateend", Long.parseLong(row.endDate));
        return intent;
    }
}
