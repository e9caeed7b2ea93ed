/*
 * Receives the outcome of a request started by AppOpenAdManager.loadAd and records it in that
 * manager.
 */
package app.ads;

import android.util.Log;

import adload.AppOpenAdCallbackBase;

import com.google.android.gms.internal.ads.W5;

import java.util.Date;

import adcore.AdLoadError;

public final class AppOpenLoadCallback extends AppOpenAdCallbackBase {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(final AdLoadError error) {
        // On failure only isLoading is cleared, so any older ad and its loadTime stay as they
        // were.
        manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + (String) error.message);
    }

    @Override
    public final void onAdLoaded(final Object appOpenAd) {
        manager.appOpenAd = (W5) appOpenAd;
        manager.isLoading = false;
        // The arrival time starts the four-hour window that loadAd and showAdIfAvailable test.
        manager.loadTime = (new Date()).getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}
