package com.galsara;

import common.ActionClickListener;

import items.ItemClickListener;

import app.ads.AppUsageAdapter;
import app.ads.AdManager;
import app.ads.ActionRunner;
import app.ads.WifiTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import g.h;

import java.util.ArrayList;

/**
 * Screen listing devices on the current Wi-Fi network, headed by the gateway address in ip.
 */
public class M_Whoisconnect extends h {

    public ArrayList networks;
    public AppUsageAdapter networkAdapter;
    public TextView statusText;
    public RelativeLayout adContainer;
    public boolean isFirstLoad = true;
    public int retryCount = 0;
    public String localIp;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whoisconnect);
        adContainer = findViewById(R.id.rl_container);

        networks = new ArrayList();
        statusText = findViewById(R.id.txtStatus);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService
                (Context.WIFI_SERVICE);

        localIp = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
        ListView listView = findViewById(R.id.hosts_list);
        listView.setAdapter(new ArrayAdapter(this, android.R.layout.activity_list_item, networks));
        networkAdapter = new AppUsageAdapter();
        // The adapter holds the hosts list itself, not a copy, so changes to hosts appear only
        // after notifyDataSetChanged on the UI thread.
        networkAdapter.items = networks;
        networkAdapter.context = this;
        networkAdapter.inflater = LayoutInflater.from(this);
        listView.setAdapter(networkAdapter);
        networkAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new ItemClickListener(this, 1));
        // hosts, adapter and status are all assigned above, so none is null when the task, which
        // gets this activity, starts.
        WifiTask task = new WifiTask(this);
        task.execute();
        ImageView img = findViewById(R.id.who_id_image_back);

        img.setOnClickListener(new ActionClickListener(this, 5));

        // The system back press runs the same action code 5 as the back image.
        h().a(this, new ActionRunner(this, 5));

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
