/*
 * Shows the welcome-back screen with a continue button and, for Premium 0 without isRemoveAd2,
 * loads a native ad; with isRemoveAd2 set, the native template is hidden instead.
 */
package com.galsara.SplashNew;

import common.ActionClickListener;

import app.ads.ActionRunner;
import app.ads.AdManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.galsara.R;
import com.google.android.ads.nativetemplates.TemplateView;

import g.h;

public class MainWellcomeBack extends h {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_wellcome_back);

        // Premium and Remove Ads
        SharedPreferences settings = getSharedPreferences("Router Admin and WiFi Analyzer", Context.MODE_PRIVATE);
        settings.edit();

        View btncontinue = findViewById(R.id.continu_btn);
        btncontinue.setOnClickListener(new ActionClickListener(this, 9));


        h().a(this, new ActionRunner(this, 13));

            // When Premium is not 0, neither branch runs, so no ad loads and the template keeps
            // its layout visibility.
            if (settings.getInt("Premium", 0) == 0) {
                if (!settings.getBoolean("isRemoveAd2", false)) {
                    // Initialize AdManager and Load Ads
                    AdManager.initSdk(this);
                    AdManager.loadNativeAd(this);
                } else {
                    TemplateView template = findViewById(R.id.my_template);
                    template.setVisibility(View.GONE);
                }
            }
    }
}
