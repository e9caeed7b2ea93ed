/*
 * Stand-in for the ad SDK's loaded full-screen ad (app-open and interstitial). No ad server: b(activity)
 * shows a plain placeholder dialog with the word "Ad" and a close button; closing it reports the
 * dismissal to the callback in b.o.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import adcore.FullScreenContentCallback;

public final class W5 implements View.OnClickListener, DialogInterface.OnDismissListener {
    public final Callbacks b = new Callbacks();
    public Dialog dialog;

    public static final class Callbacks {
        public FullScreenContentCallback o;
    }

    public final void b(Activity activity) {
        FullScreenContentCallback callback = b.o;
        if (activity == null || activity.isFinishing() || dialog != null) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new Tb(dialog != null ? "The ad has already been shown." : "The activity is not available."));
            }
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextSize(32f);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(this);
        content.addView(label);
        content.addView(close);
        // A full-screen platform dialog with an "Ad" label and a Close button stands in for the
        // ad, whereas the ad SDK shows served ad content.
        dialog = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setOnDismissListener(this);
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (b.o != null) {
            b.o.onAdDismissedFullScreenContent();
        }
    }
}
