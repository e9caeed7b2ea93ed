/*
 * Lists the Wi-Fi networks around the device. onCreate builds the adapter over wifiList, registers
 * scanReceiver and starts a scan. refreshWifiList rebuilds that list in place from the scan
 * results, whether a scan was just asked for or scanReceiver heard that new results came in. The
 * list and the marked row change together, and a new item listener is set each time with the new
 * mark. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.galsara;

import app.ads.AdManager;
import app.ads.ActionRunner;
import app.ads.WifiScanClickListener;
import app.ads.WifiEntry;
import app.ads.WifiItemClickListener;
import app.ads.WifiListAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.google.android.ads.nativetemplates.TemplateView;

import g.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing the Wi-Fi networks of the last scan, the current one marked; a tap on another
 * network opens the connect dialog.
 */
public class M_ScannerOtherWifi extends h {

    public Intent backIntent;
    /**
     * The same list object as adapter.items, so rebuilding it in place changes what the adapter
     * shows.
     */
    public ArrayList<WifiEntry> wifiList;
    public WifiListAdapter adapter;
    public ListView listView;
    public WifiManager wifiManager;
    // Refreshes the list when a scan's results arrive.
    public final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshWifiList();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_other_wifi);

        // The Wi-Fi service is taken from the application context.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiList = new ArrayList<>();
        adapter = new WifiListAdapter();
        adapter.items = wifiList;
        adapter.context = this;
        adapter.inflater = LayoutInflater.from(this);
        // -1 means no row is marked as the current network.
        adapter.selectedPosition = -1;
        listView = findViewById(R.id.wifi_list);
        listView.setAdapter(adapter);
        findViewById(R.id.scan_image_back).setOnClickListener(new WifiScanClickListener(this, 0));
        findViewById(R.id.btn_rescan).setOnClickListener(new WifiScanClickListener(this, 1));
        h().a(this, new ActionRunner(this, 4));
        // Registered before the first scan so that scan's results are not missed; onDestroy
        // unregisters it.
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        startScan();

        SharedPreferences pref = getSharedPreferences("Router Admin and WiFi Analyzer", 0);
        int premiumPack = pref.getInt("Premium", 0);
        if (premiumPack == 0) {
            boolean isRemoveAd = pref.getBoolean("isRemoveAd2", false);
            if (!isRemoveAd) {
                AdManager.initSdk(this);
                AdManager.loadInterstitial(this);
                // The interstitial and the native ad both load after the SDK is set up.
                AdManager.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                final TemplateView template = findViewById(R.id.adContainer);
                // With ads removed the native ad container is hidden.
                template.setVisibility(View.GONE);
            }
        }
    }

    // Asks for a new scan and shows the results known so far; scanReceiver shows the new ones.
    public void startScan() {
        // The boolean result is ignored; if the system refuses or throttles the scan, only the
        // earlier results show.
        wifiManager.startScan();
        refreshWifiList();
    }

    // Rebuilds wifiList from the scan results in the fields WifiListAdapter reads, marks the
    // network of the current connection, and lets a tap on any other row open the connect dialog.
    public void refreshWifiList() {
        WifiInfo current = wifiManager.getConnectionInfo();
        // Null when there is no connection info, and then no row can be marked.
        String currentBssid = current == null ? null : current.getBSSID();
        wifiList.clear();
        // Reset before the loop, so no row stays marked when the current network is not in the new
        // results.
        adapter.selectedPosition = -1;
        List<ScanResult> results = wifiManager.getScanResults();
        // Null scan results count as an empty list.
        for (int i = 0; results != null && i < results.size(); i++) {
            ScanResult result = results.get(i);
            WifiEntry entry = new WifiEntry();
            entry.ssid = result.SSID;
            entry.bssid = result.BSSID;
            entry.security = result.capabilities;
            // The signal level in dBm, stored as text, for example "-60".
            entry.level = String.valueOf(result.level);
            // The comparison ignores case, and equalsIgnoreCase(null) is false, so with no current
            // BSSID nothing matches.
            if (result.BSSID != null && result.BSSID.equalsIgnoreCase(currentBssid)) {
                // Taken before the add, this is the index the entry is about to get: the third
                // result gives 2. If several results share the BSSID, the last one stays marked.
                adapter.selectedPosition = wifiList.size();
            }
            wifiList.add(entry);
        }
        // Called after the whole list is rebuilt, so the adapter never sees a half-filled list.
        adapter.notifyDataSetChanged();
        // A new listener each time, carrying the position that was just computed, so it always
        // matches the rows now shown.
        listView.setOnItemClickListener(new WifiItemClickListener(this, adapter.selectedPosition));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(scanReceiver);
        super.onDestroy();
    }
}
