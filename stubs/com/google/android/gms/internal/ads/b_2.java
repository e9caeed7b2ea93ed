/*
 * Stand-in for the ad SDK's full-screen ad loader. No ad server: a() "loads" an ad at once and hands
 * it (a W5) to the callback's onAdLoaded on the main thread.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AppOpenAdCallbackBase;
import adparams.AdRequestParams;

public final class b_2 implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequestParams request;
    public final int format;
    public final AppOpenAdCallbackBase callback;

    public b_2(Context context, String adUnitId, AdRequestParams request, int format, AppOpenAdCallbackBase callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.format = format;
        this.callback = callback;
    }

    public final void a() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public final void run() {
        callback.onAdLoaded(new W5());
    }
}
