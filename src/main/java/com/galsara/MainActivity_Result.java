package com.galsara;

import app.ads.ActionClickListener;
import app.ads.NavigationClickListener;
import app.ads.AdManager;
import app.ads.ActionRunner;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import g.h;

/**
 * Shows the text passed in the "_result" extra, with copy, close and back actions.
 */
public class MainActivity_Result extends h {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);

        Bundle extras = getIntent().getExtras();

        // With no extras the text is "". With extras but no "_result" key getString gives null,
        // and TextView shows null as empty text.
        String strValue = extras != null ? extras.getString("_result") : "";

        TextView txtRes = findViewById(R.id.id_txt_result_title);
        txtRes.setText(strValue);

        findViewById(R.id.id_action_copy).setOnClickListener(new ActionClickListener(MainActivity_Result.this, txtRes, 0));
        findViewById(R.id.id_action_close).setOnClickListener(new NavigationClickListener(MainActivity_Result.this, 0));
        findViewById(R.id.id_action_back).setOnClickListener(new NavigationClickListener(MainActivity_Result.this, 1));

        // The system back press runs action code 8.
        h().a(this,new ActionRunner(this,8));
        SharedPreferences  pref;
        SharedPreferences.Editor   editor;
        pref = getSharedPreferences("Router Admin and WiFi Analyzer", 0);
        editor = pref.edit();
        int premiumPack = pref.getInt("Premium", 0);

        // Any nonzero Premium skips both branches, so no ad loads and the ad template keeps its
        // layout visibility.
        if (premiumPack == 0) {
            boolean isRemoveAd = pref.getBoolean("isRemoveAd2", false);
            if (!isRemoveAd) {
                AdManager.initSdk(this);
                AdManager.loadNativeAd(MainActivity_Result.this);

            } else {
                Log.d("RemoveAds", "Remove ads On");
                final TemplateView template = findViewById(R.id.adContainer);
                template.setVisibility(View.GONE);
            }
        }



    }
}
