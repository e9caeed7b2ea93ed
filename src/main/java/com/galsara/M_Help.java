/*
 * Shows a two-page help guide. onCreate collects the two indicators and the next text, attaches
 * the listeners and shows the first page, and updatePage redraws them from page. updatePage reads
 * imageViews and nextText, so both must be set before it runs.
 */
package com.galsara;

import app.ads.ActionRunner;
import app.ads.AdManager;
import app.ads.HelpClickListener;

import app.splash.ui.FirstPageFragment;

import Y.B_2;
import Y.a_2;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import g.h;

import java.util.ArrayList;

/**
 * Help guide of two pages. The indicators show a page (HelpClickListener 0, 1), next advances and
 * leaves after the last page (2), skip leaves (3).
 */
public class M_Help extends h {
    /**
     * Index of the shown page, 0 or 1; updatePage uses it as an index into imageViews.
     */
    public int page = 0;
    public ArrayList imageViews;
    public TextView nextText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        ImageView imageView1 = findViewById(R.id.helpIndicator1);
        ImageView imageView2 = findViewById(R.id.helpIndicator2);
        // The list order must match the page numbers, indicator 1 for page 0.
        imageViews = new ArrayList<>();
        imageViews.add(imageView1);
        imageViews.add(imageView2);
        nextText = findViewById(R.id.helpNext);

        imageView1.setOnClickListener(new HelpClickListener(this, 0));
        imageView2.setOnClickListener(new HelpClickListener(this, 1));
        nextText.setOnClickListener(new HelpClickListener(this, 2));
        findViewById(R.id.helpSkip).setOnClickListener(new HelpClickListener(this, 3));

        // Runs only after imageViews and nextText are set, since updatePage reads both.
        updatePage(this);
        B_2 manager = l();
        a_2 transaction = new a_2(manager);
        // The first page fragment matches page 0 set above.
        transaction.g(new FirstPageFragment());
        transaction.d(false);

        // Premium and Remove Ads
        SharedPreferences settings = getSharedPreferences("Router Admin and WiFi Analyzer", MODE_PRIVATE);
        // A banner loads only when the user is neither premium nor has removed ads; otherwise
        // nothing is loaded.
        if (settings.getInt("Premium", 0) == 0 && !settings.getBoolean("isRemoveAd2", false)) {
            AdManager.initSdk(this);
            AdManager.loadBanner(this);
        }

        h().a(this, new ActionRunner(this, 1));
    }

    /** Marks the indicator of the current page (0 or 1) and labels next for that page. */
    public static void updatePage(M_Help help) {
        // Greys every indicator, then marks the current one red; a page outside 0 to 1 throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < help.imageViews.size(); i++) {
            ((ImageView) help.imageViews.get(i)).setColorFilter(Color.parseColor("#E3E3E3"));
        }
        ((ImageView) help.imageViews.get(help.page)).setColorFilter(Color.parseColor("#F44336"));
        // Page 1 is the last page, so next reads help_done there.
        help.nextText.setText(help.page == 1 ? R.string.help_done : R.string.help_next);
    }
}
