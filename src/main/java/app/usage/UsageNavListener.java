/*
 * Click handler for `L_AppUsageByday`. Action 0 navigates by `typeFilter`: 0 opens `MainActivity`,
 * 1 opens `SortbyDay`, and any other value does nothing. Action 1 switches `viewMode` to 1, and
 * any other action switches it to 0; each swaps which of two icons is visible and starts a new
 * `WifiTask` to reload. Clicking the mode that is already active does nothing.
 */
package app.usage;

import app.ads.WifiTask;

import android.content.Intent;
import android.view.View;

import com.galsara.MainActivity;
import com.galsara.update15012024.L_AppUsageByday;
import com.galsara.update15012024.SortbyDay;

public final class UsageNavListener implements View.OnClickListener {
    public final int action;
    public final L_AppUsageByday activity;

    public UsageNavListener(L_AppUsageByday byDay, int action) {
        this.action = action;
        this.activity = byDay;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                L_AppUsageByday byDay = this.activity;
                int typeFilter = byDay.typeFilter;
                Intent intent;
                if (typeFilter == 0) {
                    intent = new Intent(byDay.getApplicationContext(), MainActivity.class);
                } else {
                    // A `typeFilter` other than 0 or 1 returns without starting anything.
                    if (typeFilter != 1) {
                        return;
                    }
                    intent = new Intent(byDay.getApplicationContext(), SortbyDay.class);
                }
                byDay.startActivity(intent);
                return;
            }
            case 1: {
                L_AppUsageByday byDay = this.activity;
                // The mode check stops repeated clicks on the active mode from starting another
                // load.
                if (byDay.viewMode != 1) {
                    byDay.prevIcon.setVisibility(View.VISIBLE);
                    byDay.loadingIcon.setVisibility(View.INVISIBLE);
                    byDay.viewMode = 1;
                    // A new task instance is needed each time, because an AsyncTask can only be
                    // executed once.
                    new WifiTask(byDay, 2).execute();
                }
                return;
            }
            default: {
                L_AppUsageByday byDay = this.activity;
                if (byDay.viewMode != 0) {
                    // The icons are the reverse of case 1, so exactly one is shown per mode.
                    byDay.prevIcon.setVisibility(View.INVISIBLE);
                    byDay.loadingIcon.setVisibility(View.VISIBLE);
                    byDay.viewMode = 0;
                    new WifiTask(byDay, 2).execute();
                }
            }
        }
    }
}
