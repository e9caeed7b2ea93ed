/*
 * Builds seven week periods, the current week first, each running from Monday's start to Friday's
 * end, and then starts WifiTask with code 6 on this activity. Each period is labelled "Week
 * N-yyyy", and "W N" goes into labels at the same index. buildBarEntry turns one period into a
 * UsageSummary using b1_2's two byte totals for its millisecond range. Ads load only when Premium
 * is 0 and isRemoveAd2 is false.
 */
package com.galsara.update15012024;

import common.ActionClickListener;

import app.ads.RowAdapter;
import app.ads.AdManager;
import app.ads.ActionRunner;
import app.ads.WifiTask;

import app.usage.AppUsageEntry;
import app.usage.TimeTotals;
import app.usage.UsageSummary;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.galsara.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.internal.measurement.b1_2;

import g.h;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Sortby_Weekly extends h {
    /**
     * Newest week first; index i matches labels index i.
     */
    public ArrayList<AppUsageEntry> periods;
    public ArrayList extras;
    public ListView listView;
    public RowAdapter rowAdapter;
    public ArrayList<String> labels;
    public BarChart chart;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sortby_barchart_week);

        periods = new ArrayList<AppUsageEntry>();
        extras = new ArrayList<>();
        listView = findViewById(R.id.listView);
        labels = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();

        int weekNumber = calendar.get(Calendar.WEEK_OF_YEAR);

        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        ArrayList<String> weekLabels = new ArrayList<>();
        AppUsageEntry aus;
        // Each pass ends on a Friday and steps back one week. From Friday (6) the shift adds
        // -((6+5)%7) = -4, which reaches that week's Monday. So every pass after the first starts
        // from a Monday in the same way.
        for (int i = 0; i < 7; i++) {


            // This lands on the Monday of the current week. On a Wednesday (4) it adds -2. On a
            // Sunday (1) it adds -6, reaching the Monday before.
            calendar.add(Calendar.DAY_OF_WEEK, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));

            // Read from the Monday, so the number belongs to the period even where the locale's
            // week starts on Sunday.
            weekNumber = calendar.get(Calendar.WEEK_OF_YEAR);
            Date startOfWeek = calendar.getTime();

            // Moves forward within the week just found, so the period covers Monday through
            // Friday, five days. Saturday and Sunday fall outside every period.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
            Date endOfWeek = calendar.getTime();

            aus = new AppUsageEntry();
            // The year is read from the Friday while the number comes from the Monday. A week from
            // Monday 30 December 2024 to Friday 3 January 2025 therefore gets 2025.
            aus.label = "Week " + weekNumber + "-" + yearFormat.format(calendar.getTime());
            aus.startMillis = b1_2.startOfDay(startOfWeek);
            aus.endMillis = b1_2.endOfDay(endOfWeek);
            periods.add(aus);
            weekLabels.add("W " + weekNumber);
            // Leaves the calendar on the previous Friday for the next pass.
            calendar.add(Calendar.WEEK_OF_YEAR, -1);
        }

        for (int i = 0; i < weekLabels.size(); i++) {
            labels.add(weekLabels.get(i));
        }
        WifiTask wifiTask = new WifiTask(this, 6);
        wifiTask.execute();

        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 15));

        h().a(this, new ActionRunner(this, 23));
        SharedPreferences prefs = this.getSharedPreferences(
                "Router Admin and WiFi Analyzer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int Temp = prefs.getInt("Premium", 0);
        if (Temp == 0) {
            boolean isRemoveAd = prefs.getBoolean("isRemoveAd2", false);
            if (!isRemoveAd) {
                AdManager.initSdk(this);
                AdManager.loadBanner(this);
                AdManager.loadInterstitial(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
            }
        }
    }

    public final UsageSummary buildBarEntry(AppUsageEntry e) {
        TimeTotals t1 = b1_2.mobileTotals(this, e.startMillis, e.endMillis);
        TimeTotals t2 = b1_2.wifiTotals(this, e.startMillis, e.endMillis);

        // From t1, rxBytes is taken as mobile download and txBytes as mobile upload. t2
        // gives the WiFi pair.
        long mobileTotalDown = t1.rxBytes;
        long mobileTotalUp = t1.txBytes;
        long wifiTotalDown = t2.rxBytes;
        long wifiTotalUp = t2.txBytes;
        UsageSummary summary = new UsageSummary();
        summary.label = e.label;
        summary.mobileRx = mobileTotalDown;
        summary.mobileTx = mobileTotalUp;
        summary.wifiRx = wifiTotalDown;
        summary.wifiTx = wifiTotalUp;
        // Bounds are kept as decimal strings of the millisecond values.
        summary.startDate = "" + e.startMillis;
        summary.endDate = "" + e.endMillis;
        return summary;
    }
}
