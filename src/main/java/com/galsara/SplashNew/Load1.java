/*
 * First onboarding page: it places FirstPageFragment through a transaction built from l(), keeps
 * two images in imageViews and attaches click listeners to them and to the skip text. updateColors
 * repaints those images so only the one at selectedIndex carries the highlight color.
 */
package com.galsara.SplashNew;

import app.ads.ActionRunner;
import app.ads.ActionClickListener;

import app.splash.ui.FirstPageFragment;
import app.splash.ui.SplashClickListener;

import Y.B_2;
import Y.a_2;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import prefs.PrefsHelper;

import com.galsara.R;

import g.h;

import java.util.ArrayList;

public class Load1 extends h {
    /**
     * A raw list in insertion order: index 0 is imageView1 and index 1 is imageView2. updateColors
     * reads it by selectedIndex.
     */
    public ArrayList imageViews;
    /**
     * This must stay 0 or 1 while the list holds two images, or updateColors throws
     * IndexOutOfBoundsException.
     */
    public int selectedIndex = 0;
    public PrefsHelper prefsHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_fragment_firstpage);

        TextView skip_text = findViewById(R.id.nextBtnText1);
        ImageView imageView1 = findViewById(R.id.imageView1);
        ImageView imageView2 = findViewById(R.id.imageView2);
        imageViews = new ArrayList<>();
        imageViews.add(imageView1);
        imageViews.add(imageView2);

        FirstPageFragment firstPageFragment = new FirstPageFragment();


        B_2 builder = l();
        a_2 transaction = new a_2(builder);
        transaction.g(firstPageFragment);
        transaction.d(false);

        // Only imageView1's listener also receives skip_text.
        imageView1.setOnClickListener(new ActionClickListener(this, skip_text,1));
        // SecondPage Load
        imageView2.setOnClickListener(new SplashClickListener(this, 0));

        skip_text.setOnClickListener(new SplashClickListener(this, 1));


        // Premium and Remove Ads
        prefsHolder = new PrefsHelper(this, 7);

        if (((SharedPreferences) prefsHolder.preferences).getInt("Premium", 0) == 0) {
            ((SharedPreferences) prefsHolder.preferences).getBoolean("isRemoveAd2", false);
        }
        // Guide page1 backpress
        h().a(this, new ActionRunner(this, 12));
    }

    /**
     * Sets every image to #E3E3E3 first, then recolors only the selected one with #F44336. For
     * example, selectedIndex 1 leaves imageView1 at #E3E3E3 and imageView2 at #F44336.
     */
    public static void updateColors(Load1 fragmentFirstPage) {
        for (int i = 0; i < fragmentFirstPage.imageViews.size(); i++) {
            ImageView imageView = (ImageView) fragmentFirstPage.imageViews.get(i);
            imageView.setColorFilter(Color.parseColor("#E3E3E3"));
        }
        ImageView selectedImageView = (ImageView) fragmentFirstPage.imageViews.get(fragmentFirstPage.selectedIndex);
        selectedImageView.setColorFilter(Color.parseColor("#F44336"));
    }


}
