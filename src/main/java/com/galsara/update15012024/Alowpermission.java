/*
 * Shows the permission layout, gives the R.id.nextbtnbg view an ActionClickListener with code 10
 * and registers ActionRunner code 14.
 */
package com.galsara.update15012024;

import common.ActionClickListener;

import app.ads.ActionRunner;

import android.os.Bundle;
import android.view.View;

import com.galsara.R;

import g.h;

public class Alowpermission extends h {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alowpermission);

        View back = findViewById(R.id.nextbtnbg);

        back.setOnClickListener(new ActionClickListener(this, 10));

        h().a(this, new ActionRunner(this, 14));
    }
}
