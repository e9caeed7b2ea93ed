/*
 * Shows one app's data usage for a date range. onCreate reads TYPE, app name, package and range
 * from the extras, resolves the package to its uid and then starts UsageLoadTask with this
 * activity. Without extras, it starts MainActivity instead. Ads load only for Premium 0 without
 * isRemoveAd2.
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

public class N_AppDataUsageByDate extends h {
    /**
     * Boxed Long fields: without extras they stay null, while the int fields keep 0.
     */
    public Long mobileRxBytes, mobileTxBytes, wifiRxBytes, wifiTxBytes, startDateMillis, endDateMillis;

    public String appName, appPackage;
    public int appUid = 0, usageType = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n_app_data_usage_by_date);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            usageType = extras.getInt("TYPE");
            appName = extras.getString("appName");
            appPackage = extras.getString("appPackage");
            startDateMillis = extras.getLong("l_datestart");
            endDateMillis = extras.getLong("l_dateend");

            try {
                PackageManager packageManager = getPackageManager();
                // An unknown package ends onCreate with a RuntimeException before UsageLoadTask
                // starts, so the task runs only after appUid is resolved.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appPackage, 0);
                appUid = applicationInfo.uid;
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }
            new UsageLoadTask(this,0).execute();
        }else {
            // Create an intent to go to another activity
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }

        View back = findViewById(R.id.back);
        back.setOnClickListener(new ActionClickListener(this, 11));

        h().a(this, new ActionRunner(this, 18));

        // Premium and Remove Ads
        SharedPreferences sharedPreferences = getSharedPreferences("Router Admin and WiFi Analyzer", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        if (sharedPreferences.getInt("Premium", 0) == 0) {
            if(!sharedPreferences.getBoolean("isRemoveAd2", false)){
                    // initSdk comes before both loads, and the interstitial is requested before
                    // the native ad.
                    AdManager.initSdk(this);
                    AdManager.loadInterstitial(this);
                    AdManager.loadNativeAd(this);

            } else{
                Log.d("RemoveAds","Remove ads On");
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }
    }
}
