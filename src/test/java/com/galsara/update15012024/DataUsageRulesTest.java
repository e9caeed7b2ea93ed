package com.galsara.update15012024;

import static com.galsara.update15012024.DataUsageFake.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;

import app.usage.AppUsageEntry;

import com.galsara.MainActivity;
import com.galsara.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataUsageRulesTest {
    @Before
    public void device() {
        install();
    }

    // System back and the back view alike; a type with no screen of its own stays.
    @Test
    public void listsGoBackToTheScreenOfTheirType() {
        Object[][] cases = {{L_AppUsageByday.class, 0, MainActivity.class}, {L_AppUsageByday.class, 3, null},
                {Sortby_ListApplication.class, 1, Sortby_Weekly.class}, {Sortby_ListApplication.class, 2, Sortby_Year.class},
                {Sortby_ListApplication.class, 3, Customdate_select.class}};
        for (Object[] c : cases) {
            Class<? extends Activity> type = ((Class<?>) c[0]).asSubclass(Activity.class);
            Activity screen = open(type, range(type, (Integer) c[1], 0, 1));
            screen.onBackPressed();
            wentTo((Class<?>) c[2]);
            screen.findViewById(R.id.back).performClick();
            wentTo((Class<?>) c[2]);
        }
    }

    static void wentTo(Class<?> screen) {
        if (screen == null) {
            assertNull(next());
        } else {
            next(screen);
        }
    }

    @Test
    public void screensOpenedWithoutARangeOpenTheMainScreen() {
        for (Class<? extends Activity> type : Arrays.asList(L_AppUsageByday.class, N_AppDataUsageByDate.class,
                Sortby_ListApplication.class, Sortby_AppUsageByTime.class)) {
            open(type, new Intent(app(), type));
            next(MainActivity.class);
        }
    }

    // Newest first from now: days, months and years follow each other without gap or overlap;
    // weeks run from Monday's start to Friday's end, a week apart.
    @Test
    public void periodsTileTheCalendarBackFromNow() {
        long now = System.currentTimeMillis();
        for (List<?> periods : Arrays.asList(open(SortbyDay.class, null).dayStats, open(SortbyMonth.class, null).periods,
                open(Sortby_Year.class, null).periods)) {
            assertEquals(7, periods.size());
            assertTrue(((AppUsageEntry) periods.get(0)).mobileBytes <= now && now <= ((AppUsageEntry) periods.get(0)).wifiBytes);
            for (int n = 1; n < 7; n++) {
                assertEquals(((AppUsageEntry) periods.get(n)).wifiBytes + 1, (long) ((AppUsageEntry) periods.get(n - 1)).mobileBytes);
            }
        }
        List<AppUsageEntry> weeks = open(Sortby_Weekly.class, null).periods;
        Calendar day = Calendar.getInstance();
        for (int n = 0; n < 7; n++) {
            day.setTimeInMillis(weeks.get(n).mobileBytes);
            assertEquals(Calendar.MONDAY, day.get(Calendar.DAY_OF_WEEK));
            day.add(Calendar.DAY_OF_YEAR, 5);
            assertEquals(day.getTimeInMillis() - 1, (long) weeks.get(n).wifiBytes);
            day.add(Calendar.DAY_OF_YEAR, 2);
            assertTrue(n == 0 || day.getTimeInMillis() == weeks.get(n - 1).mobileBytes);
        }
    }

    // Nothing used: 0 B, and each share bar still shows its floor of 1.
    @Test
    public void appWithoutUsageShowsNothingUsed() {
        Activity screen = open(Sortby_AppUsageByTime.class, range(Sortby_AppUsageByTime.class, 0, 0, 1)
                .putExtra("appName", "Alpha").putExtra("appPackage", "com.example.alpha"));
        assertEquals("0 B", text(screen, R.id.widget_setting_gprs_field));
        assertEquals(1, ((ProgressBar) screen.findViewById(R.id.others_pgrsBar_mobile)).getProgress());
        assertEquals(1, ((ProgressBar) screen.findViewById(R.id.other_pgrsBar_wifi)).getProgress());
    }
}
