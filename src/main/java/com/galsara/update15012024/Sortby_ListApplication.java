/*
 * Shows an app list for a date range passed in the intent. The start and end are formatted as "MMM
 * d, yyyy" into two text views, and then WifiTask with code 5 is started on this activity.
 * SortbyClickListener handles the back button (code 0) and the two date buttons (codes 1 and 2),
 * and the next arrow starts hidden. Without extras MainActivity is started and the date fields
 * stay 0. Only a banner ad is requested.
 */
package com.galsara.update15012024;

import app.ads.AppUsageAdapter;
import app.ads.AdManager;
import app.ads.ActionRunner;
import app.ads.WifiTask;

import app.usage.SortbyClickListener;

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

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class Sortby_ListApplication extends h {
    public ArrayList items;
    public AppUsageAdapter adapter;
    public ListView appList;

    public ImageView nextArrow, previousArrow;
    public RelativeLayout nextLayout, previousLayout;
    public int listMode = 1;
    /**
     * Epoch milliseconds from the intent, or 0 when an extra is absent.
     */
    public long dateStart = 0, dateEnd = 0;
    public int type = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sortby_app);
        items = new ArrayList<>();
        appList = findViewById(R.id.appList);

        TextView dia, dib, dititle;
        dia = findViewById(R.id.textviewMobileDown);
        dib = findViewById(R.id.textviewMobileUp);
        dititle = findViewById(R.id.textviewTitle);
        nextLayout = findViewById(R.id.dateButton1);
        previousLayout = findViewById(R.id.dateButton2);

        // nextArrow pairs with clickdataButton2 while nextLayout pairs with dateButton1; keep
        // these pairings in step with the layout ids.
        nextArrow = findViewById(R.id.clickdataButton2);
        previousArrow = findViewById(R.id.clickdataButton1);
        // Only the next arrow is hidden at start; the previous arrow stays visible.
        nextArrow.setVisibility(View.INVISIBLE);

        // Codes 1 and 2 select the listener's action for the next and previous date buttons; the
        // back button uses code 0 further down.
        nextLayout.setOnClickListener(new SortbyClickListener(this, 1));
        previousLayout.setOnClickListener(new SortbyClickListener(this, 2));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dateStart = extras.getLong("l_datestart");
            dateEnd = extras.getLong("l_dateend");
            type = extras.getInt("TYPE");

            // format receives a long, which is boxed and read as epoch milliseconds, so a value of
            // 0 shows the epoch date.
            Format formatter1 = new SimpleDateFormat("MMM d, yyyy");
            dia.setText(formatter1.format(dateStart));
            dib.setText(formatter1.format(dateEnd));

            WifiTask wifiTask = new WifiTask(this, 5);
            wifiTask.execute();
        } else {
            Intent mn1 = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mn1);
        }

        findViewById(R.id.back).setOnClickListener(new SortbyClickListener(this, 0));

        h().a(this, new ActionRunner(this, 22));

        SharedPreferences prefs = this.getSharedPreferences(
                "Router Admin and WiFi Analyzer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int Temp = prefs.getInt("Premium", 0);
        // Unlike the chart screens, this screen requests only the banner, with no interstitial.
        if (Temp == 0) {
            boolean isRemoveAd = prefs.getBoolean("isRemoveAd2", false);
            if (!isRemoveAd) {
                AdManager.initSdk(this);
                AdManager.loadBanner(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
            }
        }
    }


}
