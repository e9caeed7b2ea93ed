/*
 * Lets the user pick a start and end date, shows each in a TextView and keeps both as millisecond
 * bounds in startDateMillis and endDateMillis. Each date field gets an ActionClickListener with
 * its own Calendar and mode 0 or 1. Submit and back get RangeSubmitListener codes 0 and 1, and
 * every listener receives this activity. Ads load only for Premium 0 without isRemoveAd2.
 */
package com.galsara.update15012024;

import app.ads.AdManager;

import app.usage.ActionClickListener;
import app.usage.RangeSubmitListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.galsara.MainActivity;
import com.galsara.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.measurement.b1_2;

import g.h;

import java.util.Calendar;
import java.util.Date;

public class Customdate_select extends h {
    /**
     * Both bounds start at 0 and are replaced in onCreate from the current date.
     */
    public long startDateMillis = 0;
    public long endDateMillis = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customdate_select);

        TextView startinput_dt = findViewById(R.id.startinput_dt);
        TextView endinput_dt = findViewById(R.id.endinput_dt);

        Calendar sCalendar = Calendar.getInstance();
        Date cSD = sCalendar.getTime();
        String sDate = b1_2.formatDate(cSD);
        startinput_dt.setText(sDate);
        startDateMillis = b1_2.startOfDay(cSD);

        // The two fields do not share a Calendar object; each listener holds the one created for
        // its own field.
        startinput_dt.setOnClickListener(new ActionClickListener(this,sCalendar,startinput_dt,0));

        Calendar eCalendar = Calendar.getInstance();
        Date cED = eCalendar.getTime();
        String eDate = b1_2.formatDate(cED);
        endinput_dt.setText(eDate);
        // endDateMillis comes from b1_2.endOfDay and startDateMillis from b1_2.startOfDay, both
        // applied to the current date, so the initial range is built from one day.
        endDateMillis = b1_2.endOfDay(cED);

        endinput_dt.setOnClickListener(new ActionClickListener(this,eCalendar,endinput_dt,1));

        View submit = findViewById(R.id.submit);
        submit.setOnClickListener(new RangeSubmitListener(this, 0));

        View back = findViewById(R.id.back);
        back.setOnClickListener(new RangeSubmitListener(this, 1));

        // Premium and Remove Ads
        SharedPreferences settings = getSharedPreferences("Router Admin and WiFi Analyzer", Context.MODE_PRIVATE);
        settings.edit();

            if (settings.getInt("Premium", 0) == 0) {
                if (!settings.getBoolean("isRemoveAd2", false)) {
                    AdManager.initSdk(this);
                    AdManager.loadNativeAd(this);
                } else {
                    Log.d("RemoveAds","Remove ads On");
                    TemplateView template = findViewById(R.id.my_template);
                    template.setVisibility(View.GONE);
                }
            }

    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first, then MainActivity is started as a new activity on
        // each back press here.
        super.onBackPressed();
        // Create an intent to go to another activity
        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(intent);
    }

}
