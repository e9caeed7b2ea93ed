/*
 * Checks, under Robolectric, what the main screen's two usage menu entries open, depending on the
 * mode of the usage-stats app op. usageAccess sets that mode for the app's own uid and package in
 * the shadow AppOpsManager, and each test calls it before building an activity. With access, each
 * entry opens its own screen. Without it, both open Alowpermission, whose next button leads to
 * Alowpermission_access; that screen sends the user to the usage access settings, and once access
 * is granted it returns to MainActivity.
 */
package com.galsara.update15012024;

import static com.galsara.MenuMainActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.galsara.MainActivity;
import com.galsara.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MenuUsageAccessTest {
    private static void usageAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void withAccessUsageEntriesOpenTheirScreens() {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops any activities MainActivity started during setup, so the next queued intent is the
        // click's; the assertNull checks below confirm that each click started only one screen.
        shadowOf(main).clearNextStartedActivities();
        Intent today = click(main, R.id.id_action_datavolume);
        assertEquals(L_AppUsageByday.class.getName(), screen(today));
        assertEquals(0, today.getIntExtra("TYPE", -1));
        Calendar midnight = Calendar.getInstance();
        // The expected range is today's local midnight up to one millisecond before the next
        // midnight, so 15:30 on March 31 gives 00:00:00.000 to 23:59:59.999 that day.
        midnight.set(midnight.get(Calendar.YEAR), midnight.get(Calendar.MONTH), midnight.get(Calendar.DATE), 0, 0, 0);
        // set(y, m, d, h, min, s) keeps the current milliseconds, so they are zeroed here;
        // otherwise the expected start could be up to 999 ms late.
        midnight.set(Calendar.MILLISECOND, 0);
        long start = today.getLongExtra("l_datestart", 0);
        assertEquals(midnight.getTimeInMillis(), start);
        midnight.add(Calendar.DATE, 1);
        assertEquals(midnight.getTimeInMillis() - 1, today.getLongExtra("l_dateend", 0));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(MainDataUsage.class.getName(), screen(click(main, R.id.id_action_wepcracker)));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withoutAccessThePermissionScreensLeadToSettings() {
        // MODE_DEFAULT stands for access not granted here.
        usageAccess(AppOpsManager.MODE_DEFAULT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        assertEquals(Alowpermission.class.getName(), screen(click(main, R.id.id_action_datavolume)));
        assertEquals(Alowpermission.class.getName(), screen(click(main, R.id.id_action_wepcracker)));

        Alowpermission intro = Robolectric.buildActivity(Alowpermission.class).setup().get();
        assertEquals(Alowpermission_access.class.getName(), screen(click(intro, R.id.nextbtnbg)));
        intro.onBackPressed();
        assertEquals(MainActivity.class.getName(), screen(shadowOf(intro).getNextStartedActivity()));

        Alowpermission_access access = Robolectric.buildActivity(Alowpermission_access.class).setup().get();
        TextView next = access.findViewById(R.id.nextbtnbg);
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", click(access, R.id.nextbtnbg).getAction());
        // The label is read only after the first click, which opened the settings screen.
        assertEquals("Continue", next.getText().toString());
        // The grant between the two clicks makes the same button lead back to MainActivity instead
        // of settings.
        usageAccess(AppOpsManager.MODE_ALLOWED);
        assertEquals(MainActivity.class.getName(), screen(click(access, R.id.nextbtnbg)));
        assertNull(shadowOf(access).getNextStartedActivity());
        access.onBackPressed();
        assertEquals(MainActivity.class.getName(), screen(shadowOf(access).getNextStartedActivity()));
    }
}
