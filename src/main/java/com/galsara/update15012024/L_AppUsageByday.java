/*
 * Shows app usage for the date range passed in the intent extras, with a list, previous and next
 * controls and a loading icon. onCreate copies the range and TYPE into fields, labels the screen
 * with the start date and starts WifiTask code 2 with this activity. UsageNavListener codes 0, 1
 * and 2 go to back, next and previous.
 */
package com.galsara.update15012024;

import app.ads.AdManager;
import app.ads.ActionRunner;
import app.ads.AppUsageAdapter;
import app.ads.WifiTask;

import app.usage.UsageNavListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsara.MainActivity;
import com.galsara.R;

import g.h;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class L_AppUsageByday extends h {

    public ArrayList usageItems;
    public long startDateMillis = 0;
    public long endDateMillis = 0;
    /**
     * viewMode starts at 1 and typeFilter at 0; typeFilter is replaced by the TYPE extra when
     * extras exist.
     */
    public  int viewMode = 1,typeFilter = 0;
    public AppUsageAdapter usageAdapter;
    public ListView usageList;
    public ImageView loadingIcon,prevIcon;
    public RelativeLayout nextBtn,prevBtn;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_app_usage_by_day);

        usageItems = new ArrayList();
        usageList = findViewById(R.id.usage_list);

        TextView calenderDate = findViewById(R.id.days);
        nextBtn = findViewById(R.id.btn_next);
        prevBtn = findViewById(R.id.btn_previous);
        prevIcon = findViewById(R.id.previous);

        loadingIcon = findViewById(R.id.loading);
        // Hidden at start, before WifiTask runs.
        loadingIcon.setVisibility(View.INVISIBLE);

        nextBtn.setOnClickListener(new UsageNavListener(this,1));
        prevBtn.setOnClickListener(new UsageNavListener(this,2));

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // getLong and getInt return 0 for missing keys, so an intent without l_datestart gives
            // a start of 0 ms.
            startDateMillis = extras.getLong("l_datestart");
            endDateMillis = extras.getLong("l_dateend");
            typeFilter = extras.getInt("TYPE");

            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d, yyyy");
            // The long is boxed to a Long, which DateFormat.format accepts as epoch milliseconds.
            // The pattern prints an abbreviated weekday and month, the day and a four-digit year.
            String dateString2 = dateFormat.format(startDateMillis);

            calenderDate.setText(dateString2);
            new WifiTask(this,2).execute();

        }
        else {
            // Create an intent to go to another activity
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // This activity is not finished, and the rest of onCreate still runs with both bounds
            // at 0.
            startActivity(intent);
        }
        View back = findViewById(R.id.back);
        back.setOnClickListener(new UsageNavListener(this, 0));

        h().a(this, new ActionRunner(this, 16));

        // Premium and Remove Ads
        SharedPreferences sharedPreferences = getSharedPreferences("Router Admin and WiFi Analyzer", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        if (sharedPreferences.getInt("Premium", 0) == 0) {
            if(!sharedPreferences.getBoolean("isRemoveAd2", false)){
                AdManager.initSdk(this);
                AdManager.loadBanner(this);

            } else{
                Log.d("RemoveAds","Remove ads On");
            }
        }
    }
}
