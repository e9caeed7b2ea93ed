/*
 * Tracks the most recently started activity and, in c, decides whether to show an app-open ad over
 * it. onCreate registers for activity lifecycle callbacks, passes itself to D_2.w.t.a and then
 * creates the AppOpenAdManager that both onActivityStarted and c use.
 */
package com.galsara;

import app.axis.PeriodLabelFormatter;

import app.ads.AppOpenAdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.D_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.s_2;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, d_2 {
    public  AppOpenAdManager adManager;
    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        D_2.w.t.a(this);
        adManager = new AppOpenAdManager(this);
    }

    @Override public void onActivityCreated(Activity a, Bundle b) {}
    @Override public void onActivityStarted(Activity a) {
        // Activities started while an ad is showing are not recorded, so currentActivity keeps the
        // last one started with no ad on screen.
        if(!adManager.isShowingAd)currentActivity = a;
    }
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
    @Override public void onActivityDestroyed(Activity a) {}

    @Override
    public void c(s_2 owner) {
        SharedPreferences settings = getApplicationContext().getSharedPreferences("Router Admin and WiFi Analyzer", Context.MODE_PRIVATE);
        settings.edit();
        boolean isRemoveAd2 = settings.getBoolean("isRemoveAd2", false);

        // There is no ad when isRemoveAd2 is true or when the current activity is
        // M_InternetMonitor or MainQRCodeScanner. A null currentActivity still passes, and null is
        // then handed to showAdIfAvailable.
        if (!isRemoveAd2 && (currentActivity == null || !((currentActivity instanceof M_InternetMonitor) || (currentActivity instanceof MainQRCodeScanner)))) {
            adManager.showAdIfAvailable(currentActivity,new PeriodLabelFormatter(11));}
    }
}
