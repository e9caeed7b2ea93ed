/*
 * Runs the system ping for the entered host and streams its output into the screen. pingRunnable
 * starts the process and a reader thread, runOnUiThread hands each line back, and stopPing ends
 * the process. pingProcess is shared by the main thread and the reader: lines are shown only while
 * their process is still the current one, and onDestroy stops any ping that is still running.
 */
package com.galsara;

import app.ads.AdManager;
import app.ads.ActionRunner;
import app.usage.ActionClickListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import g.h;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Screen running the system ping of the entered host; its output lines show as they come.
 */
public class M_PingCmd extends h {

    public Intent backIntent;
    public EditText hostInput;
    public TextView outputText;
    // 0 idle, 1 pinging; ActionClickListener switches it.
    public int pingState = 0;
    /**
     * Built here but not run here.
     */
    public Runnable pingRunnable;
    public Process pingProcess;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_cmd);

        hostInput = findViewById(R.id.et_ping_host);
        outputText = findViewById(R.id.tv_ping_output);
        TextView status = findViewById(R.id.btn_ping);
        // The listener gets this activity, the display text and the button itself.
        status.setOnClickListener(new ActionClickListener(this, (TextView) findViewById(R.id.tv_ping_display), status));
        // Called on the main thread: starts "ping <host>", which repeats until stopPing() ends it.
        // A reader thread hands each line of its output (and of its errors) to the main thread.
        pingRunnable = new Runnable() {
            @Override
            public void run() {
                // Stops any earlier ping first, so two processes never run at once and the old
                // one's late lines are dropped.
                stopPing();
                outputText.setText("");
                final Process process;
                try {
                    // No shell is involved: the trimmed host is one argument, even when empty or
                    // containing spaces. Error output joins the normal output, so one reader sees
                    // both.
                    process = new ProcessBuilder("ping", hostInput.getText().toString().trim()).redirectErrorStream(true).start();
                } catch (IOException e) {
                    // An IOException here, for example when there is no ping program, shows its
                    // message and leaves pingProcess null.
                    outputText.setText(e.getMessage());
                    return;
                }
                // Set before the reader starts, so the check below accepts this process's lines.
                pingProcess = process;
                new Thread() {
                    @Override
                    public void run() {
                        // readLine blocks until a line or end of stream, which comes when the
                        // process exits or is destroyed.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                        try {
                            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                                // readLine strips the line end, so it is added back.
                                final String text = line + "\n";
                                // The TextView is changed only on the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs on the main thread. After stopPing cleared
                                        // pingProcess, or a new ping replaced it, queued lines of
                                        // this process are dropped.
                                        if (pingProcess == process) {
                                            outputText.append(text);
                                        }
                                    }
                                });
                            }
                        } catch (IOException stopped) {
                        }
                    }
                }.start();
            }
        };
        h().a(this, new ActionRunner(this, 3));

        SharedPreferences pref = getSharedPreferences("Router Admin and WiFi Analyzer", 0);
        int premiumPack = pref.getInt("Premium", 0);
        if (premiumPack == 0) {
            boolean isRemoveAd = pref.getBoolean("isRemoveAd2", false);
            if (!isRemoveAd) {
                AdManager.initSdk(this);
                AdManager.loadInterstitial(this);
                AdManager.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                final TemplateView template = findViewById(R.id.adContainer);
                template.setVisibility(View.GONE);
            }
        }
    }

    // Ends the running ping, if any; lines it still sends are not shown.
    public void stopPing() {
        if (pingProcess != null) {
            // Clearing the field makes the reader's pending lines fail the identity check.
            pingProcess.destroy();
            pingProcess = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the ping so the process does not outlive the screen.
        stopPing();
        super.onDestroy();
    }
}
