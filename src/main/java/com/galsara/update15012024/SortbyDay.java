/*
 * Builds the last seven days, newest first, as AppUsageEntry items with a label and start and end
 * millis, plus matching dd/MM labels. It then starts WifiTask code 3 with this activity.
 * dayBuckets starts empty, and rowAdapter and dayChart are not assigned here.
 */
package com.galsara.update15012024;

import common.ActionClickListener;

import app.ads.AdManager;
import app.ads.ActionRunner;
import app.ads.RowAdapter;
import app.ads.WifiTask;

import app.usage.AppUsageEntry;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.galsara.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.internal.measurement.b1_2;

import g.h;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SortbyDay extends h {

    public ArrayList dayStats, dayBuckets,dayLabels;
    public RowAdapter rowAdapter;
    public ListView dayList;
    public BarChart dayChart;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sortby_day);

        dayStats = new ArrayList();
        dayBuckets = new ArrayList();
        dayList = findViewById(R.id.daysdate);
        dayLabels = new ArrayList();

        // Get the current date
        Calendar calendar = Calendar.getInstance();
        // Create a formatter to display the date */
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM");
        ArrayList tempLabels = new ArrayList();

        // Seven passes: i = 0 is the current date and i = 6 is six days earlier, because the
        // calendar moves back one day after each entry.
        for (int i = 0; i < 7; i++) {
            Date dateTemp = calendar.getTime();
            AppUsageEntry dayEntry = new AppUsageEntry();

            dayEntry.label = b1_2.formatDate(dateTemp);
            // Start and end both come from the same dateTemp, via b1_2.startOfDay and
            // b1_2.endOfDay.
            dayEntry.startMillis = b1_2.startOfDay(dateTemp);
            dayEntry.endMillis = b1_2.endOfDay(dateTemp);

            dayStats.add(dayEntry);

            String formattedDate = dateFormat.format(dateTemp);
            tempLabels.add(formattedDate);

            // Subtract one day from the calendar
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }

            // Copies the labels in the same newest-first order as dayStats, so index i in both
            // lists refers to the same day.
            for (int i = 0; i < tempLabels.size(); i++) {
                dayLabels.add(tempLabels.get(i));
            }

            // Started only after dayStats and dayLabels are both complete.
            new WifiTask(this,3).execute();

        View back = findViewById(R.id.back);
        back.setOnClickListener(new ActionClickListener(this, 12));

        h().a(this, new ActionRunner(this, 19));

        // Premium and Remove Ads
        SharedPreferences sharedPreferences = getSharedPreferences("Router Admin and WiFi Analyzer", Context.MODE_PRIVATE);
        sharedPreferences.edit();

        // Banner and interstitial load after initSdk; a Premium other than 0 skips both ads and
        // the log.
        if (sharedPreferences.getInt("Premium", 0) == 0) {
            if(!sharedPreferences.getBoolean("isRemoveAd2", false)){
                AdManager.initSdk(this);
                AdManager.loadBanner(this);
                AdManager.loadInterstitial(this);
            } else{
                Log.d("RemoveAds","Remove ads On");
            }
        }

    }

}
