/*
 * Data usage screen with a line chart: it starts LoadUsageTask with this activity. It wires the
 * back, all, mobile, Wi-Fi, 7-day and 15-day buttons and a guide view to MenuNavListener codes 0
 * to 6. Byte counters, date bounds, chart colors and entry lists are public fields that the task
 * and listeners can reach through this activity.
 */
package com.galsara.update15012024;

import app.ads.ActionRunner;
import app.ads.AdManager;

import app.usage.LoadUsageTask;
import app.usage.MenuNavListener;

import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import prefs.PrefsHelper;

import com.galsara.R;
import com.github.mikephil.charting.charts.LineChart;

import g.h;

import java.util.ArrayList;

public class MainDataUsage extends h {

    public PrefsHelper prefsHolder;
    public LineChart usageChart;
    public long startDateMillis = 0;
    public long endDateMillis = 0;
    /**
     * Byte counters start at 0; onCreate never sets them.
     */
    public long mobileRx = 0;
    public long mobileTotal = 0;
    public long wifiRx = 0;
    public long wifiTx = 0;
    public long wifiTotal = 0;
    public long mobileTx = 0;

    /**
     * Twelve colors; index 0 and index 9 hold the same value, so series drawn with either look
     * alike.
     */
    public final int[] chartColors = new int[]{
            Color.parseColor("#3e8bff"),
            Color.parseColor("#1fecc3"),
            Color.parseColor("#c0ff00"),
            Color.parseColor("#ffae00"),
            Color.parseColor("#ff6b3e"),
            Color.parseColor("#d43eff"),
            Color.parseColor("#ff3ed4"),
            Color.parseColor("#cd9f00"),
            Color.parseColor("#ff3e7e"),
            Color.parseColor("#3e8bff"),
            Color.parseColor("#ffb93e"),
            Color.parseColor("#ff3e3e"),
    };
    /**
     * Not created in onCreate; both stay null until other code assigns them.
     */
    public ArrayList entryListX;
    public ArrayList entryListY;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_data_usage);

        prefsHolder = new PrefsHelper(this, 7);

        Context applicationContext = getApplicationContext();
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) applicationContext.getSystemService(Context.NETWORK_STATS_SERVICE);

        // The task starts before any click listener is attached.
        new LoadUsageTask(this).execute();

        //backbtn
        findViewById(R.id.data_back).setOnClickListener(new MenuNavListener(this, 0));

        // apps to button
        findViewById(R.id.all_dt_btn).setOnClickListener(new MenuNavListener(this, 1));

        // mobile button
        findViewById(R.id.mobile_dt_btn).setOnClickListener(new MenuNavListener(this, 2));

        // Wifi button
        findViewById(R.id.wifi_dt_btn).setOnClickListener(new MenuNavListener(this, 3));

        // day 7
        findViewById(R.id.day7_dt_btn).setOnClickListener(new MenuNavListener(this, 4));

        // day 15
        findViewById(R.id.day15_dt_btn).setOnClickListener(new MenuNavListener(this, 5));

        View d_guide = findViewById(R.id.d_guide);

        d_guide.setOnClickListener(new MenuNavListener(this, 6));

        h().a(this, new ActionRunner(this, 17));

            // Premium is not checked here: only isRemoveAd2 decides whether banner ads load.
            if (!(((SharedPreferences) prefsHolder.preferences).getBoolean("isRemoveAd2", false))) {
                AdManager.initSdk(this);
                AdManager.loadBanner(this);
            }
    }
}
