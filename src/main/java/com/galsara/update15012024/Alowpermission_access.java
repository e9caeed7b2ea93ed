/*
 * Shows two grant hints that pulse in opacity and wires the next button to an ActionClickListener
 * that also receives the button itself.
 */
package com.galsara.update15012024;

import app.ads.ActionClickListener;
import app.ads.ActionRunner;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsara.R;

import g.h;

public class Alowpermission_access extends h {
    public static final int DEFAULT_FLAG = View.SYSTEM_UI_FLAG_VISIBLE;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alowpermission_access);

        ImageView click_here_mobile_grant = findViewById(R.id.click_here_mobile_grant);
        // Opacity goes from 0.2 to fully opaque over 800 ms and repeats forever; with the default
        // restart mode, it jumps back to 0.2 at the start of each cycle.
        Animation anim = new AlphaAnimation(0.2f, 1);
        anim.setDuration(800);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setFillAfter(true);
        click_here_mobile_grant.startAnimation(anim);


        ImageView click_here_storage_grant = findViewById(R.id.storeage_grant);
        // The same pulse at twice the speed, 400 ms per cycle, so the two hints drift in and out
        // of step.
        Animation anim_two = new AlphaAnimation(0.2f, 1);
        anim_two.setDuration(400);
        anim_two.setRepeatCount(Animation.INFINITE);
        anim_two.setFillAfter(true);
        click_here_storage_grant.startAnimation(anim_two);

        TextView nextbtn = findViewById(R.id.nextbtnbg);
        // permission
        nextbtn.setOnClickListener(new ActionClickListener(this, nextbtn, 2));

        h().a(this, new ActionRunner(this, 15));
    }

}
