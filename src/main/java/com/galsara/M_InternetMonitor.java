/*
 * Shows the public IP details and gateway. onCreate gathers the twelve text views into infoViews,
 * then starts IpInfoTask, which fills them by position, and finally sets up the ads by the premium
 * and remove-ads settings.
 */
package com.galsara;

import app.ads.AdManager;
import app.ads.ActionRunner;
import app.ads.IpInfoTask;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

import g.h;

import java.util.ArrayList;

/**
 * Screen showing the public IP details that IpInfoTask fetches, and the gateway address.
 */
public class M_InternetMonitor extends h {

    public Intent backIntent;
    // Filled by IpInfoTask in this order: status, country, country code, region, city, lat, lon,
    // timezone, ISP, AS, query, gateway.
    public ArrayList infoViews;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_monitor);

        h().a(this, new ActionRunner(this, 2));
        // The array order decides which view gets which value; reordering it moves values to other
        // views.
        int[] ids = {R.id.tv_ip_status, R.id.tv_ip_country, R.id.tv_ip_country_code, R.id.tv_ip_region,
                R.id.tv_ip_city, R.id.tv_ip_lat, R.id.tv_ip_lon, R.id.tv_ip_timezone, R.id.tv_ip_isp,
                R.id.tv_ip_as, R.id.tv_ip_query, R.id.tv_ip_gateway};
        infoViews = new ArrayList();
        for (int id : ids) {
            // A view missing from the layout is added as null, keeping the later positions in
            // place.
            infoViews.add(findViewById(id));
        }
        // Started only after infoViews is complete, since the task fills those views.
        new IpInfoTask(this).execute();

        SharedPreferences pref = getSharedPreferences("Router Admin and WiFi Analyzer", 0);
        int premiumPack = pref.getInt("Premium", 0);
        // A premium user gets no ads and the ad container stays as laid out.
        if (premiumPack == 0) {
            boolean isRemoveAd = pref.getBoolean("isRemoveAd2", false);
            if (!isRemoveAd) {
                AdManager.initSdk(this);
                // The interstitial and the native ad both load after the SDK is set up.
                AdManager.loadInterstitial(this);
                AdManager.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                final TemplateView template = findViewById(R.id.adContainer);
                // With ads removed the native ad container is hidden.
                template.setVisibility(View.GONE);
            }
        }
    }
}
