/*
 * Checks the rules the usage screens follow: where back leads for each list type, what a screen
 * does with no range, how periods tile back from now, that a reload keeps the old list visible,
 * and how an app with no usage is shown. Each test installs the test device first and opens
 * screens through open, which waits for loading to finish.
 */
package com.galsara.update15012024;

import static com.galsara.update15012024.DataUsageFake.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.ProgressBar;

import app.usage.AppUsageEntry;

import com.galsara.MainActivity;
import com.galsara.R;
import com.google.android.gms.internal.measurement.b1_2;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataUsageRulesTest {
    @Before
    public void device() {
        // install clears the shared buckets, so each test starts with no usage.
        install();
    }

    // System back and the back view alike; a type with no screen of its own stays.
    @Test
    public void listsGoBackToTheScreenOfTheirType() {
        // Each case is {screen, TYPE, screen that back must start}, where null means back starts
        // nothing. With TYPE 3, the day list starts nothing, while the range list returns to
        // Customdate_select.
        Object[][] cases = {{L_AppUsageByday.class, 0, MainActivity.class}, {L_AppUsageByday.class, 3, null},
                {Sortby_ListApplication.class, 1, Sortby_Weekly.class}, {Sortby_ListApplication.class, 2, Sortby_Year.class},
                {Sortby_ListApplication.class, 3, Customdate_select.class}};
        for (Object[] c : cases) {
            Class<? extends Activity> type = ((Class<?>) c[0]).asSubclass(Activity.class);
            // The range 0 to 1 ms holds no usage, so only the type matters here.
            Activity screen = open(type, range(type, (Integer) c[1], 0, 1));
            screen.onBackPressed();
            wentTo((Class<?>) c[2]);
            // The back view must lead to the same place as system back.
            screen.findViewById(R.id.back).performClick();
            wentTo((Class<?>) c[2]);
        }
    }

    static void wentTo(Class<?> screen) {
        if (screen == null) {
            // next() idles the looper first, so a start posted to the main thread would still be
            // seen.
            assertNull(next());
        } else {
            next(screen);
        }
    }

    @Test
    public void screensOpenedWithoutARangeOpenTheMainScreen() {
        // An intent with no range extras makes each of these screens start MainActivity.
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
        // The day, month and year screens each expose seven entries. Entry 0 covers now, and each
        // older entry n ends one millisecond before entry n - 1 begins.
        for (List<?> periods : Arrays.asList(open(SortbyDay.class, null).dayStats, open(SortbyMonth.class, null).periods,
                open(Sortby_Year.class, null).periods)) {
            assertEquals(7, periods.size());
            assertTrue(((AppUsageEntry) periods.get(0)).startMillis <= now && now <= ((AppUsageEntry) periods.get(0)).endMillis);
            for (int n = 1; n < 7; n++) {
                assertEquals(((AppUsageEntry) periods.get(n)).endMillis + 1, (long) ((AppUsageEntry) periods.get(n - 1)).startMillis);
            }
        }
        List<AppUsageEntry> weeks = open(Sortby_Weekly.class, null).periods;
        Calendar day = Calendar.getInstance();
        for (int n = 0; n < 7; n++) {
            // Each week starts on a Monday. Five days later is Saturday's start, and the week ends
            // one millisecond before it, at the end of Friday. Two more days reach the next
            // Monday, which must be the newer week's start.
            day.setTimeInMillis(weeks.get(n).startMillis);
            assertEquals(Calendar.MONDAY, day.get(Calendar.DAY_OF_WEEK));
            day.add(Calendar.DAY_OF_YEAR, 5);
            assertEquals(day.getTimeInMillis() - 1, (long) weeks.get(n).endMillis);
            day.add(Calendar.DAY_OF_YEAR, 2);
            assertTrue(n == 0 || day.getTimeInMillis() == weeks.get(n - 1).startMillis);
        }
    }

    // Opened on a Sunday, the newest week is the one that ends that day, under its own number.
    @Test
    public void weeklyOpenedOnASundayStartsFromTheWeekJustGone() {
        TimeZone zone = TimeZone.getDefault();
        Calendar today = Calendar.getInstance();
        // SATURDAY is 7 and SUNDAY is 1, so (8 - dow) % 7 counts the days until Sunday: 0 on a
        // Sunday, 6 on a Monday, 4 on a Wednesday.
        int toSunday = (Calendar.SATURDAY + 1 - today.get(Calendar.DAY_OF_WEEK)) % 7;
        // The clock can't be set: a zone that many days ahead makes today a Sunday.
        TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(today.getTimeInMillis()) + toSunday * 86400000, "Sunday"));
        try {
            AppUsageEntry newest = open(Sortby_Weekly.class, null).periods.get(0);
            Calendar monday = Calendar.getInstance();
            assertEquals(Calendar.SUNDAY, monday.get(Calendar.DAY_OF_WEEK));
            // Six days before that Sunday is the Monday the newest week starts on. Its label opens
            // with "Week", then that Monday's week number and a dash.
            monday.add(Calendar.DAY_OF_YEAR, -6);
            assertEquals(b1_2.startOfDay(monday.getTime()), (long) newest.startMillis);
            assertTrue(newest.label, newest.label.startsWith("Week " + monday.get(Calendar.WEEK_OF_YEAR) + "-"));
        } finally {
            // The default zone is global, so it is restored even if an assert fails.
            TimeZone.setDefault(zone);
        }
    }

    // A reload keeps the shown app list whole until the new list replaces it.
    @Test
    public void appListsReloadWithoutEmptyingTheShownList() throws Exception {
        // One mobile bucket for app A at now gives the list one row before the reload.
        add(MOBILE, A, System.currentTimeMillis(), 1000, 0);
        Object[][] screens = {{L_AppUsageByday.class, R.id.usage_list, R.id.btn_previous}, {Sortby_ListApplication.class, R.id.appList, R.id.dateButton2}};
        for (Object[] s : screens) {
            Class<? extends Activity> type = ((Class<?>) s[0]).asSubclass(Activity.class);
            Activity screen = open(type, range(type, 0, 0, System.currentTimeMillis() + 60000));
            ListView list = screen.findViewById((Integer) s[1]);
            assertEquals(1, list.getAdapter().getCount());
            // Setting held makes the next stats query block. Draining leftover permits means
            // tryAcquire succeeds only once the reload's own query has started.
            CountDownLatch gate = held = new CountDownLatch(1);
            waiting.drainPermits();
            try {
                screen.findViewById((Integer) s[2]).performClick();
                assertTrue(waiting.tryAcquire(10, TimeUnit.SECONDS));
                // While that query is blocked, the old row must still be shown.
                assertEquals(1, list.getAdapter().getCount());
            } finally {
                // Clearing held before counting down lets later queries run through, and finally
                // releases the blocked one even if an assert failed.
                held = null;
                gate.countDown();
            }
            waitLoaded();
        }
    }

    // Nothing used: 0 B, and each share bar still shows its floor of 1.
    @Test
    public void appWithoutUsageShowsNothingUsed() {
        // No buckets are added, so the range 0 to 1 ms has no usage at all.
        Activity screen = open(Sortby_AppUsageByTime.class, range(Sortby_AppUsageByTime.class, 0, 0, 1)
                .putExtra("appName", "Alpha").putExtra("appPackage", "com.example.alpha"));
        assertEquals("0 B", text(screen, R.id.widget_setting_gprs_field));
        assertEquals(1, ((ProgressBar) screen.findViewById(R.id.others_pgrsBar_mobile)).getProgress());
        assertEquals(1, ((ProgressBar) screen.findViewById(R.id.other_pgrsBar_wifi)).getProgress());
    }
}
