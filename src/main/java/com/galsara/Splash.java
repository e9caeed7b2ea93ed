/*
 * Shows a spinning logo, then chooses a start path from the stored Premium and isRemoveAd2 values.
 * With no premium and ads allowed, it starts a countdown, requests consent through the shared
 * AdHelperSingleton and may start SplashTask on a worker thread. With isRemoveAd2 set, it starts a
 * navigation timer instead. The timers, the consent callback and SplashTask all receive this
 * activity, so they can reach adShown and adManagerInstance.
 */
package com.galsara;

import listeners.ConsentCallback;

import app.ads.ActionRunner;
import app.ads.SplashCountdownTimer;
import app.ads.SplashNavigationTimer;
import app.ads.SplashTask;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import prefs.PrefsHelper;


import g.h;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.AdHelperSingleton;
import consent.ConsentStatus;

public class Splash extends h {
    public Intent pendingIntent = null;
    public final AtomicBoolean adShown = new AtomicBoolean(false);
    public PrefsHelper prefsHelper;  // Utility class to handle SharedPreferences
    public long startTime;
    public AdHelperSingleton adManagerInstance;
    public static final int DEFAULT_FLAG = View.SYSTEM_UI_FLAG_VISIBLE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_splash);

        // Rotate Image Animation
        Animation animation = new RotateAnimation(360.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The angle runs from 360 down to 0 degrees around the view's own centre (0.5, 0.5), so
        // the logo turns counter-clockwise, one turn every 800 ms.
        animation.setInterpolator(new LinearInterpolator()); // should need for same speed
        animation.setRepeatCount(Animation.INFINITE); // set repeat till infinity
        animation.setDuration(800); // set duration in milli sec
        ImageView splash_log = findViewById(R.id.splashlog);
        splash_log.setAnimation(animation); // set our rotate animation
        splash_log.startAnimation(animation); // start our animation

        prefsHelper = new PrefsHelper(this, 7);  // Initialize PrefsHelper
        // DEFAULT_FLAG is View.SYSTEM_UI_FLAG_VISIBLE, which is 0, so this branch runs only for
        // Premium 0, also the default for a missing key; any other value starts neither timer.
        if (((SharedPreferences) prefsHelper.preferences).getInt("Premium", 0) == DEFAULT_FLAG) {
            if (!((SharedPreferences) prefsHelper.preferences).getBoolean("isRemoveAd2", false)) {
                TextView splashCountdown1 = findViewById(R.id.splashcountdown);
                SplashCountdownTimer splashcountdowntimer = new SplashCountdownTimer(this, splashCountdown1);
                splashcountdowntimer.start();
                Context context = getApplicationContext();
                // lazily create the shared instance
                if (AdHelperSingleton.instance == null) {
                    AdHelperSingleton.instance = new AdHelperSingleton(context);
                }
                adManagerInstance = AdHelperSingleton.instance;
                adManagerInstance.requestConsent(this, new ConsentCallback(this, 3));
                boolean isAdCompleted = ((ConsentStatus) adManagerInstance.consentInformation).canRequestAds();
                // canRequestAds is read right after requestConsent returns. getAndSet(true) tests
                // and marks adShown in one step, so any later getAndSet on the same flag returns
                // true and no second SplashTask starts from it.
                if (isAdCompleted && !adShown.getAndSet(true)) {
                    new Thread(new SplashTask(this, 0)).start();
                }
            } else {
                // With isRemoveAd2 set, no consent or ad work is done; only the navigation timer
                // runs.
                SplashNavigationTimer splashnavigationtimer = new SplashNavigationTimer(this);
                splashnavigationtimer.start();
            }
        }

        //splash backpress
        h().a(this, new ActionRunner(this, 11));
    }

}
