/*
 * Opens a per-app view. It reads the app and a date range from the launching intent, resolves the
 * app's uid from its package name, and starts UsageLoadTask with code 1 on this activity. Without
 * extras it starts MainActivity instead and leaves the fields at their defaults. It still wires
 * the back button and the ad setup in either case.
 */
package com.galsara.update15012024;

import common.ActionClickListener;

import app.ads.ActionRunner;
import app.ads.AdManager;

import app.usage.UsageLoadTask;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.galsara.MainActivity;
import com.galsara.R;
import com.google.android.ads.nativetemplates.TemplateView;

import g.h;

public class Sortby_AppUsageByTime extends h {
    public String appName, appPackage;

    /**
     * uid stays 0 until the package lookup succeeds.
     */
    public int uid = 0, type = 0;
    public Long dateStart, dateEnd;
    public Long mobileRxBytes, mobileTxBytes, wifiRxBytes, wifiTxBytes;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sortby_appusage);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("TYPE");
            appName = extras.getString("appName");
            appPackage = extras.getString("appPackage");
            // A missing long extra comes back as 0, boxed here into Long, so dateStart and dateEnd
            // are not null once extras exist.
            dateStart = extras.getLong("l_datestart");
            dateEnd = extras.getLong("l_dateend");

            // An unknown package name is rethrown unchecked, which ends onCreate before the task
            // starts.
            try {
                ApplicationInfo info = getPackageManager().getApplicationInfo(appPackage, 0);
                uid = info.uid;
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }

            // Started only after uid is assigned, so uid already holds the looked-up value when
            // the task gets this activity.
            UsageLoadTask usageLoadTask = new UsageLoadTask(this, 1);
            usageLoadTask.execute();
        } else {
            Intent mn1 = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mn1);
        }

        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 14));

        h().a(this, new ActionRunner(this, 21));

        SharedPreferences prefs = this.getSharedPreferences(
                "Router Admin and WiFi Analyzer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int Temp = prefs.getInt("Premium", 0);
        // With ads allowed, a native ad is requested. With isRemoveAd2 set, the native_ad view is
        // hidden instead.
        if (Temp == 0) {
            boolean isRemoveAd = prefs.getBoolean("isRemoveAd2", false);
            if (!isRemoveAd) {
                AdManager.initSdk(this);
                AdManager.loadInterstitial(this);
                AdManager.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView native1 = findViewById(R.id.native_ad);
                native1.setVisibility(View.GONE);
            }
        }
    }

}
