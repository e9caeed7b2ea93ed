/*
 * Builds seven calendar-month periods, newest first, and then starts WifiTask with code 4 on this
 * activity. Each period gets a full-name label ("MMMM yyyy"), and a short "MM/yyyy" label goes
 * into labels at the same index. buildBarEntry turns one period into a UsageSummary by asking b1_2
 * for two byte totals over the period's millisecond range. Ads load only when both preference
 * checks at the end of onCreate pass.
 */
package com.galsara.update15012024;

import common.ActionClickListener;

import app.ads.AdManager;
import app.ads.ActionRunner;
import app.ads.RowAdapter;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Bar-chart screen over seven calendar months, the current month first. periods and labels share
 * one index per month until a load drops the labels of all-zero months with their bars.
 */
public class SortbyMonth extends h {
    /**
     * One entry per month, filled newest first in onCreate; index i here matches index i in labels
     * when loading starts.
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
        setContentView(R.layout.activity_sortby_barchart);

        periods = new ArrayList<AppUsageEntry>();
        extras = new ArrayList<>();
        listView = findViewById(R.id.listView);
        labels = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        DateFormat sdf3 = new SimpleDateFormat("MMMM yyyy");
        DateFormat monthYearFormat = new SimpleDateFormat("MM/yyyy");
        ArrayList<String> monthLabels = new ArrayList<>();
        AppUsageEntry aus;
        // Walks back one month per pass. On 15 March 2024 the first pass gives 1 March to 31
        // March, with labels "March 2024" and "03/2024". It ends on 29 February, and the next pass
        // resets the day to 1 February.
        for (int i = 0; i < 7; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date startOfMonth = calendar.getTime();
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            Date endOfMonth = calendar.getTime();
            DateFormat gg = sdf3;
            aus = new AppUsageEntry();
            aus.label = gg.format(startOfMonth);
            aus.startMillis = b1_2.startOfDay(startOfMonth);
            aus.endMillis = b1_2.endOfDay(endOfMonth);
            periods.add(aus);
            // The calendar still sits on the month's last day here, so the short label names the
            // same month as startOfMonth.
            monthLabels.add(monthYearFormat.format(calendar.getTime()));
            // Stepping back a month from a month's last day clamps to the previous month's last
            // day (31 March gives 29 February in 2024). So the calendar never skips or repeats a
            // month before the next pass resets the day to 1.
            calendar.add(Calendar.MONTH, -1);
        }

        for (int i = 0; i < monthLabels.size(); i++) {
            labels.add(monthLabels.get(i));
        }
        new WifiTask(this, 4).execute();

        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 13));

        h().a(this, new ActionRunner(this, 20));
        SharedPreferences prefs = this.getSharedPreferences(
                "Router Admin and WiFi Analyzer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Ads load only when Premium is 0 (the default when unset) and isRemoveAd2 is false (also
        // its default). A nonzero Premium skips both the ads and the log line.
        int Temp = prefs.getInt("Premium", 0);
        if (Temp == 0) {
            boolean isRemoveAd = prefs.getBoolean("isRemoveAd2", false);
            if (!isRemoveAd) {
                AdManager.initSdk(this);
                AdManager.loadInterstitial(this);
                AdManager.loadBanner(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
            }
        }
    }

    public final UsageSummary buildBarEntry(AppUsageEntry e) {
        TimeTotals t1 = b1_2.mobileTotals(this, e.startMillis, e.endMillis);
        TimeTotals t2 = b1_2.wifiTotals(this, e.startMillis, e.endMillis);
        UsageSummary summary = new UsageSummary();
        summary.label = e.label;
        // From t1, rxBytes is taken as mobile download and txBytes as mobile upload. t2
        // fills the WiFi pair the same way.
        summary.mobileRx = t1.rxBytes;
        summary.mobileTx = t1.txBytes;
        summary.wifiRx = t2.rxBytes;
        summary.wifiTx = t2.txBytes;
        // The bounds are stored as decimal strings of the millisecond values, so 1000 becomes
        // "1000".
        summary.startDate = "" + e.startMillis;
        summary.endDate = "" + e.endMillis;
        return summary;
    }
}
