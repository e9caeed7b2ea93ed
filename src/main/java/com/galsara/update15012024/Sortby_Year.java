/*
 * Builds seven calendar-year periods, the current year first, each from 1 January's start to 31
 * December's end. It stores a "yyyy" label on each period and the same text in labels at the same
 * index, then starts WifiTask with code 7 on this activity. buildBarEntry turns one period into a
 * UsageSummary using b1_2's two byte totals for its millisecond range. When ads are allowed only a
 * native ad is requested; with isRemoveAd2 set, the native_ad view is hidden.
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
import android.view.View;
import android.widget.ListView;

import com.galsara.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.measurement.b1_2;

import g.h;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Sortby_Year extends h {
    /**
     * Newest year first; index i matches labels index i.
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
        setContentView(R.layout.activity_sortby_barchart_year);

        periods = new ArrayList<AppUsageEntry>();
        extras = new ArrayList<>();
        listView = findViewById(R.id.listView);
        labels = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        // Uses the same pattern as yearFormat, so each labels entry reads the same as its period's
        // label.
        DateFormat yearOnlyFormat = new SimpleDateFormat("yyyy");
        ArrayList<String> yearLabels = new ArrayList<>();
        AppUsageEntry aus;

        for (int i = 0; i < 7; i++) {
            // From any date in the year, the pass resets to 1 January. After the first pass the
            // calendar arrives here on 31 December of the year before.
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date startOfYear = calendar.getTime();

            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
            calendar.set(Calendar.DAY_OF_MONTH, 31);
            Date endOfYear = calendar.getTime();

            aus = new AppUsageEntry();
            aus.label = yearFormat.format(startOfYear) ;
            aus.startMillis = b1_2.startOfDay(startOfYear);
            aus.endMillis = b1_2.endOfDay(endOfYear);
            periods.add(aus);
            // The calendar is on 31 December here, in the same year as startOfYear.
            yearLabels.add(yearOnlyFormat.format(calendar.getTime()));
            // Steps to 31 December of the previous year, so passes run in 2024 cover 2024, 2023
            // and so on down to 2018.
            calendar.add(Calendar.YEAR, -1);
        }

        for (int i = 0; i < yearLabels.size(); i++) {
            labels.add(yearLabels.get(i));
        }
        WifiTask wifiTask = new WifiTask(this, 7);
        wifiTask.execute();

        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 16));

        h().a(this, new ActionRunner(this, 24));
        SharedPreferences prefs = this.getSharedPreferences(
                "Router Admin and WiFi Analyzer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int Temp = prefs.getInt("Premium", 0);
        // Premium 0 together with isRemoveAd2 false requests a native ad. A nonzero Premium leaves
        // the native_ad view untouched.
        if (Temp == 0) {
            boolean isRemoveAd = prefs.getBoolean("isRemoveAd2", false);
            if (!isRemoveAd) {
                AdManager.initSdk(this);
                AdManager.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView native1 =  findViewById(R.id.native_ad);
                native1.setVisibility(View.GONE);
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
        // Bounds are kept as decimal strings of the millisecond values, so 1000 becomes "1000".
        summary.startDate = "" + e.startMillis;
        summary.endDate = "" + e.endMillis;
        return summary;
    }
}
