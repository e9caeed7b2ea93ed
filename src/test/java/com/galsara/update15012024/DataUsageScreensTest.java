/*
 * Tests each data usage screen against buckets given to the proxy stats service. It covers the
 * overview's totals, chart and buttons, the day and range app lists in mobile and Wi-Fi mode, the
 * single-app screens, the period screens' lists and bar charts, and the custom range picker. Most
 * tests check, through assertRange, the type and range extras a screen passes on. Charts are drawn
 * in native graphics mode, and Drawn records their texts, path bounds and colours.
 */
package com.galsara.update15012024;

import static com.galsara.update15012024.DataUsageFake.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import app.axis.PeriodLabelFormatter;
import app.labels.IntLabelFormatter;
import app.usage.RoundedBarRenderer;
import app.usage.UsageSummary;

import com.galsara.MainActivity;
import com.galsara.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.internal.measurement.b1_2;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-6 of the data usage screens, on buckets each test gives the platform's stats service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataUsageScreensTest {
    final Date today = new Date();
    /**
     * Buckets at now fall between start and end. Buckets at start - 1 fall before them, outside
     * every today range.
     */
    final long now = today.getTime(), start = b1_2.startOfDay(today), end = b1_2.endOfDay(today);

    @Before
    public void device() {
        install();
    }

    @Test
    public void overviewShowsTodaysTotalsDrawsTwoLinesAndOpensEachView() {
        // Today has 3 MB rx and 1 MB tx on mobile for A, and 2048 B rx and 512 B tx on Wi-Fi for
        // B. The 1 GB bucket just before start is left out of every total shown.
        add(MOBILE, A, now, 3 << 20, 1 << 20);
        add(WIFI, B, now, 2048, 512);
        add(MOBILE, A, start - 1, 1 << 30, 0);
        MainDataUsage screen = open(MainDataUsage.class, new Intent(app(), MainDataUsage.class));
        int[] totals = {R.id.tv_lifetime_mobileRX, R.id.tv_lifetime_mobileTX, R.id.tv_lifetime_wifitotal,
                R.id.tv_today_wifiRX, R.id.tv_today_wifiTX, R.id.tv_today_data, R.id.tv_lifetime_total};
        // Traced: 1 MB tx, 3 MB rx, 3 + 1 = 4.00 MB, 512 B, 2048 B = 2.00 KB, 2048 + 512 = 2560 B
        // = 2.50 KB, and 4.00 MB again in the last field.
        String[] shown = {"1.00 MB", "3.00 MB", "4.00 MB", "512 B", "2.00 KB", "2.50 KB", "4.00 MB"};
        for (int n = 0; n < totals.length; n++) {
            assertEquals(shown[n], text(screen, totals[n]));
        }
        Drawn chart = new Drawn(screen.findViewById(R.id.usagechart));
        // The paths painted in chartColors[0] and chartColors[5] are told apart by height. On the
        // 500 px canvas, the first is over 100 px tall, while the second, holding only kilobytes
        // against megabytes, stays under 1 px.
        float mobileLine = chart.paths.get(chart.colors.indexOf(screen.chartColors[0])).height();
        float wifiLine = chart.paths.get(chart.colors.indexOf(screen.chartColors[5])).height();
        assertTrue(mobileLine > 100 && wifiLine < 1);
        // The drawn texts must include the axis labels 0, 1 and 2, the values 0.0 MB and 4.4 MB,
        // and both legend entries.
        assertTrue(chart.texts.containsAll(Arrays.asList("0", "1", "2", "0.0 MB", "4.4 MB", "Mobile today", "Wi-Fi today")));

        int[] views = {R.id.data_back, R.id.all_dt_btn, R.id.mobile_dt_btn, R.id.wifi_dt_btn, R.id.day7_dt_btn, R.id.day15_dt_btn, R.id.d_guide};
        // The three arrays pair each view, by index, with the screen it starts and the label it
        // shows.
        Class<?>[] opens = {L_AppUsageByday.class, SortbyDay.class, SortbyMonth.class, Sortby_Weekly.class, Sortby_Year.class, Customdate_select.class, MainActivity.class};
        String[] labels = {"Apps today", "By day", "By month", "By week", "By year", "Custom range", "Home"};
        for (int n = 0; n < views.length; n++) {
            assertEquals(labels[n], text(screen, views[n]));
            screen.findViewById(views[n]).performClick();
            next(opens[n]);
        }
        // data_back also passes TYPE 0 and today's range to the day app list, and system back goes
        // home.
        screen.findViewById(R.id.data_back).performClick();
        assertRange(next(L_AppUsageByday.class), 0, start, end);
        screen.onBackPressed();
        next(MainActivity.class);
    }

    void twoApps() {
        // On mobile, A has 1000 B, B has 2000 B rx and 1000 B tx, and uid 10099, which has no
        // installed package, has 9000 B. A also has 1 MB just before today and 7000 + 168 B on
        // Wi-Fi.
        add(MOBILE, A, now, 1000, 0);
        add(MOBILE, B, now, 2000, 1000);
        add(MOBILE, 10099, now, 9000, 0);
        add(MOBILE, A, start - 1, 1 << 20, 0);
        add(WIFI, A, now, 7000, 168);
    }

    // Title, amount and share bar of each row: the mobile list, the Wi-Fi list.
    static void rows(ListView list, boolean mobile) {
        // Traced from twoApps: Beta has 3000 B = 2.93 KB and Alpha 1000 B, with shares 3000/4000 =
        // 75 and 25, so uid 10099's 9000 B counts in neither the list nor the shares. On Wi-Fi
        // only Alpha appears, with 7168 B = 7.00 KB at 100.
        Object[] rows = mobile ? new Object[]{"Beta", "2.93 KB", 75, "Alpha", "1000 B", 25} : new Object[]{"Alpha", "7.00 KB", 100};
        assertEquals(rows.length / 3, list.getCount());
        for (int n = 0; n < list.getCount(); n++) {
            View row = list.getAdapter().getView(n, null, list);
            assertEquals(rows[3 * n], text(row, R.id.row_title));
            assertEquals(rows[3 * n + 1], text(row, R.id.row_subtitle));
            assertEquals(rows[3 * n + 2], ((ProgressBar) row.findViewById(R.id.row_share)).getProgress());
        }
    }

    static void assertRange(Intent intent, int type, long from, long to) {
        assertEquals(type, intent.getIntExtra("TYPE", -1));
        assertEquals(from, intent.getLongExtra("l_datestart", -1));
        assertEquals(to, intent.getLongExtra("l_dateend", -1));
    }

    static void assertApp(Intent intent, String name, String pkg) {
        assertEquals(name, intent.getStringExtra("appName"));
        assertEquals(pkg, intent.getStringExtra("appPackage"));
    }

    static String format(String pattern, long time) {
        // Formats in the default time zone and locale.
        return new SimpleDateFormat(pattern).format(time);
    }

    @Test
    public void dayAppListShowsMobileOrWifiAppsAndOpensAnApp() {
        twoApps();
        // TYPE 1 opens the day list on today in mobile mode. btn_previous switches it to Wi-Fi and
        // btn_next switches it back.
        L_AppUsageByday screen = open(L_AppUsageByday.class, range(L_AppUsageByday.class, 1, start, end));
        assertEquals(format("EEE, MMM d, yyyy", start), text(screen, R.id.days));
        rows(screen.usageList, true);
        click(screen, R.id.btn_previous);
        // In Wi-Fi mode, loadingIcon is visible and prevIcon is hidden.
        assertEquals(View.VISIBLE, screen.loadingIcon.getVisibility());
        assertEquals(View.INVISIBLE, screen.prevIcon.getVisibility());
        rows(screen.usageList, false);
        click(screen, R.id.btn_next);
        rows(screen.usageList, true);

        // Row 0 is Beta, the largest mobile user. Clicking it passes on the list's type and range
        // plus the app's name and package.
        screen.usageList.performItemClick(null, 0, 0);
        Intent app = next(N_AppDataUsageByDate.class);
        assertRange(app, 1, start, end);
        assertApp(app, "Beta", "com.example.beta");
        screen.findViewById(R.id.back).performClick();
        // With TYPE 1, both back paths return to SortbyDay.
        next(SortbyDay.class);
        screen.onBackPressed();
        next(SortbyDay.class);
    }

    @Test
    public void appScreensShowOneAppsMobileAndWifiUsage() {
        // Beta has 3000 + 1000 B on mobile and 6000 + 2000 B on Wi-Fi. A's 1 MB on Wi-Fi must not
        // show on Beta's screen.
        add(MOBILE, B, now, 3000, 1000);
        add(WIFI, B, now, 6000, 2000);
        add(WIFI, A, now, 1 << 20, 0);
        Class<?>[] screens = {N_AppDataUsageByDate.class, Sortby_AppUsageByTime.class};
        Class<?>[] backTo = {L_AppUsageByday.class, Sortby_ListApplication.class};
        int[] ids = {R.id.widget_setting_gprs_field, R.id.start_mbld_data, R.id.end_mbld_data, R.id.total_mbld_data,
                R.id.start_wifi_data, R.id.end_wifi_data, R.id.total_wifi_data};
        // Traced: 12000 B = 11.72 KB in total, then 3000 B = 2.93 KB, 1000 B, 4000 B = 3.91 KB,
        // 6000 B = 5.86 KB, 2000 B = 1.95 KB and 8000 B = 7.81 KB.
        String[] shown = {"11.72 KB", "2.93 KB", "1000 B", "3.91 KB", "5.86 KB", "1.95 KB", "7.81 KB"};
        for (int type = 0; type < 2; type++) {
            Intent intent = range(screens[type], type, start, end).putExtra("appName", "Beta").putExtra("appPackage", "com.example.beta");
            Activity screen = open(screens[type].asSubclass(Activity.class), intent);
            assertEquals("Beta", text(screen, R.id.favorate_width_linearlayout));
            assertNotNull(((ImageView) screen.findViewById(R.id.others_app_preview)).getDrawable());
            for (int n = 0; n < ids.length; n++) {
                assertEquals(shown[n], text(screen, ids[n]));
            }
            // These are shares of the 12000 B total: 4000 gives 33 and 8000 gives 66, so fractions
            // are cut down rather than rounded.
            assertEquals(33, ((ProgressBar) screen.findViewById(R.id.others_pgrsBar_mobile)).getProgress());
            assertEquals(66, ((ProgressBar) screen.findViewById(R.id.other_pgrsBar_wifi)).getProgress());
            // With type 0, the screen shows one date with its weekday. With type 1, it shows a
            // start date and a "to : " end date.
            if (type == 0) {
                assertEquals(format("EEE, MMM d, yyyy", start), text(screen, R.id.others_app_date));
            } else {
                assertEquals(format("MMM d, yyyy", start), text(screen, R.id.others_app_date));
                assertEquals("to : " + format("MMM d, yyyy", end), text(screen, R.id.others_app_enddate));
            }
            // Both back paths return to the list the app came from, with the same type and range.
            screen.onBackPressed();
            assertRange(next(backTo[type]), type, start, end);
            screen.findViewById(R.id.back).performClick();
            assertRange(next(backTo[type]), type, start, end);
        }
    }

    @Test
    public void periodScreensListAndChartThePeriodsWithUsage() {
        Calendar day = Calendar.getInstance();
        // Stepping back to the latest Wednesday, at most six days, keeps t within the seven days
        // the day screen lists. Noon keeps t away from day boundaries.
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
            day.add(Calendar.DAY_OF_YEAR, -1);
        }
        day.set(Calendar.HOUR_OF_DAY, 12);
        long t = day.getTimeInMillis();
        String week = "W " + day.get(Calendar.WEEK_OF_YEAR);
        // At t there is 4 MB on mobile for A and 1 MB on Wi-Fi for B. A 1 MB mobile bucket two
        // years earlier gives the year screen its second row.
        add(MOBILE, A, t, 3 << 20, 1 << 20);
        add(WIFI, B, t, 1 << 20, 0);
        day.add(Calendar.YEAR, -2);
        add(MOBILE, A, day.getTimeInMillis(), 1 << 20, 0);
        // The expected rows are seven days, one month, one week and two years. Each label is t's
        // period label, except the year screen's, which uses the older bucket's year.
        periods(SortbyDay.class, R.id.daysdate, 7, IntLabelFormatter.class, format("dd/MM", t), L_AppUsageByday.class, 1, t);
        periods(SortbyMonth.class, R.id.listView, 1, PeriodLabelFormatter.class, format("MM/yyyy", t), Sortby_ListApplication.class, 0, t);
        periods(Sortby_Weekly.class, R.id.listView, 1, IntLabelFormatter.class, week, Sortby_ListApplication.class, 1, t);
        periods(Sortby_Year.class, R.id.listView, 2, PeriodLabelFormatter.class, format("yyyy", day.getTimeInMillis()), Sortby_ListApplication.class, 2, t);
    }

    // The screen lists its periods with usage, draws a rounded bar per period and network (tall
    // where used) under its period's label, opens the period that holds t, and goes back home.
    static void periods(Class<? extends Activity> type, int listId, int count, Class<?> leftAxis, String label, Class<?> opens, int openType, long t) {
        Activity screen = open(type, new Intent(app(), type));
        ListView list = screen.findViewById(listId);
        assertEquals(count, list.getCount());
        BarChart chart = screen.findViewById(R.id.total_chart);
        // The chart must use RoundedBarRenderer, and the class of its left axis's f must match
        // leftAxis.
        assertTrue(chart.renderer instanceof RoundedBarRenderer);
        assertEquals(leftAxis, chart.getAxisLeft().f.getClass());
        Drawn drawn = new Drawn(chart);
        // Each of the two bar colours must be painted exactly count times.
        assertEquals(count, Collections.frequency(drawn.colors, 0xFF034AA3));
        assertEquals(count, Collections.frequency(drawn.colors, 0xFFFF1FF7));
        assertTrue(drawn.texts.contains("0.0 MB"));
        assertTrue(drawn.texts + " " + label, drawn.texts.contains(label));
        int used = 0, tall = 0;
        Intent opened = null;
        for (int n = 0; n < count; n++) {
            UsageSummary row = (UsageSummary) list.getItemAtPosition(n);
            used += row.mobileRx + row.mobileTx > 0 ? 1 : 0;
            // The n-th path in the first colour is taken as row n's bar, which assumes that
            // colour's bars are drawn in row order. The number of rows with mobile bytes must
            // equal the number of those bars taller than 1 px.
            tall += drawn.paths.get(drawn.colors.indexOf(0xFF034AA3) + n).height() > 1 ? 1 : 0;
            // Row dates are stored as millisecond strings. The row holding t shows 3 + 1 = 4.00 MB
            // on mobile and 1.00 MB on Wi-Fi, and clicking it starts opens.
            if (Long.parseLong(row.startDate) <= t && t <= Long.parseLong(row.endDate)) {
                View view = list.getAdapter().getView(n, null, list);
                assertEquals("Mobile: 4.00 MB", text(view, R.id.row_mobile));
                assertEquals("Wi-Fi: 1.00 MB", text(view, R.id.row_wifi));
                list.performItemClick(view, n, n);
                opened = next(opens);
            }
        }
        assertEquals(used, tall);
        assertEquals(openType, opened.getIntExtra("TYPE", -1));
        // The opened range must contain t. The defaults t + 1 and 0 make a missing extra fail the
        // check.
        assertTrue(opened.getLongExtra("l_datestart", t + 1) <= t && t <= opened.getLongExtra("l_dateend", 0));
        screen.findViewById(R.id.back).performClick();
        next(MainActivity.class);
        screen.onBackPressed();
        next(MainActivity.class);
    }

    @Test
    public void customRangeTakesPickedDatesAndOpensTheirAppList() {
        Customdate_select screen = open(Customdate_select.class, new Intent(app(), Customdate_select.class));
        // Both fields start on today's date.
        assertEquals(b1_2.formatDate(today), text(screen, R.id.startinput_dt));
        assertEquals(b1_2.formatDate(today), text(screen, R.id.endinput_dt));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 1);
        // Tomorrow as the start, with today as the end, is rejected with a toast, and no screen
        // starts.
        pick(screen, R.id.startinput_dt, day);
        assertEquals(b1_2.formatDate(day.getTime()), text(screen, R.id.startinput_dt));
        screen.findViewById(R.id.submit).performClick();
        assertEquals("The start date must be less than or equal to the end date", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // The valid range runs from the start of tomorrow to the end of the day after, and submit
        // passes on TYPE 3 with those bounds.
        long from = b1_2.startOfDay(day.getTime());
        day.add(Calendar.DAY_OF_YEAR, 1);
        pick(screen, R.id.endinput_dt, day);
        assertEquals(b1_2.formatDate(day.getTime()), text(screen, R.id.endinput_dt));
        screen.findViewById(R.id.submit).performClick();
        assertRange(next(Sortby_ListApplication.class), 3, from, b1_2.endOfDay(day.getTime()));
        screen.findViewById(R.id.back).performClick();
        // The back view finishes the screen and starts MainActivity.
        assertTrue(screen.isFinishing());
        next(MainActivity.class);
    }

    static void pick(Activity screen, int field, Calendar day) {
        screen.findViewById(field).performClick();
        // Clicking a field opens a DatePickerDialog. Setting the date and pressing the positive
        // button writes it into the field, and waitLoaded then lets the screen settle.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitLoaded();
    }

    @Test
    public void rangeAppListShowsMobileOrWifiAppsAndOpensAnApp() {
        twoApps();
        // The same twoApps data goes through the range list with TYPE 0 over today. dateButton2
        // switches to Wi-Fi, showing nextArrow and hiding previousArrow, and dateButton1 switches
        // back.
        Sortby_ListApplication screen = open(Sortby_ListApplication.class, range(Sortby_ListApplication.class, 0, start, end));
        assertEquals(format("MMM d, yyyy", start), text(screen, R.id.textviewMobileDown));
        assertEquals(format("MMM d, yyyy", end), text(screen, R.id.textviewMobileUp));
        rows(screen.appList, true);
        click(screen, R.id.dateButton2);
        assertEquals(View.VISIBLE, screen.nextArrow.getVisibility());
        assertEquals(View.INVISIBLE, screen.previousArrow.getVisibility());
        rows(screen.appList, false);
        click(screen, R.id.dateButton1);
        rows(screen.appList, true);

        // Position 1 is Alpha, second behind Beta in the mobile list.
        screen.appList.performItemClick(null, 1, 1);
        Intent app = next(Sortby_AppUsageByTime.class);
        assertRange(app, 0, start, end);
        assertApp(app, "Alpha", "com.example.alpha");
        screen.findViewById(R.id.back).performClick();
        // With TYPE 0, both back paths return to SortbyMonth.
        next(SortbyMonth.class);
        screen.onBackPressed();
        next(SortbyMonth.class);
    }
}
