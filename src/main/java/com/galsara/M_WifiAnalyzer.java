package com.galsara;

import common.ActionClickListener;

import app.ads.AdManager;
import app.ads.ActionRunner;
import app.ads.WifiInfoTask;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import g.h;

/**
 * Screen showing details of the current Wi-Fi connection in the TextViews below.
 */
public class M_WifiAnalyzer extends h {

    public TextView ssidText, bssidText, linkSpeedText, frequencyText, rssiText, ipText, macText, securityText, channelText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_analyzer);

        View back = findViewById(R.id.id_image_backward);
        back.setOnClickListener(new ActionClickListener(this,6));

        // The system back press runs the same action code 6 as the back image.
        h().a(this,new ActionRunner(this,6));
        ssidText = findViewById(R.id.tv_ssid);
        bssidText = findViewById(R.id.tv_bssid);
        frequencyText = findViewById(R.id.tv_frequency);
        channelText = findViewById(R.id.tv_channel);
        rssiText = findViewById(R.id.tv_rssi);
        linkSpeedText = findViewById(R.id.tv_link_speed);
        ipText = findViewById(R.id.tv_ip);
        securityText = findViewById(R.id.tv_security);
        macText = findViewById(R.id.tv_mac);

        // Every TextView is looked up first, so none is null when the task, which gets this
        // activity, starts.
        new WifiInfoTask(this).execute();

        SharedPreferences.Editor editor;
        SharedPreferences pref = getSharedPreferences("Router Admin and WiFi Analyzer", 0);
         editor = pref.edit();
        int premiumPack = pref.getInt("Premium", 0);

        // Any nonzero Premium skips both branches, so no ads load and the ad template keeps its
        // layout visibility.
        if (premiumPack == 0) {
            boolean isRemoveAd = pref.getBoolean("isRemoveAd2", false);

            if (!isRemoveAd) {


                AdManager.initSdk(this);
                AdManager.loadInterstitial(this);
                AdManager.loadNativeAd(this);

            } else {

                Log.d("RemoveAds", "Remove ads On");
                final TemplateView template = findViewById(R.id.adContainer);
                template.setVisibility(View.GONE);
            }
        }
    }

}
