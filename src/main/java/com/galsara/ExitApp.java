/*
 * Shows the exit screen and, for users who are not premium, either loads its native ad or hides
 * the ad template.
 */
package com.galsara;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.ads.ActionRunner;
import app.ads.AdManager;

import g.h;

/**
 * Exit screen, opened by MainActivity's back. Its own back ends the app (ActionRunner case 0).
 */
public class ExitApp extends h {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_app);
        h().a(this, new ActionRunner(this, 0));

        // The same settings file and keys as the other screens; a Premium of 0 means not premium.
        SharedPreferences settings = getSharedPreferences("Router Admin and WiFi Analyzer", Context.MODE_PRIVATE);
        if (settings.getInt("Premium", 0) == 0) {
            // isRemoveAd2 hides the my_template view instead of loading an ad into it.
            if (!settings.getBoolean("isRemoveAd2", false)) {
                // The SDK is set up before the native ad is loaded.
                AdManager.initSdk(this);
                AdManager.loadNativeAd(this);
            } else {
                findViewById(R.id.my_template).setVisibility(View.GONE);
            }
        }
    }
}
