/*
 * Reacts to the full-screen app-open ad once AppOpenAdManager.showAdIfAvailable has started it.
 * Dismissal and failure both drop the used ad and clear isShowingAd. Both then tell the waiting
 * listener the ad flow is over, and start a new load only if consent allows requesting ads.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.ads.Tb;

import consent.ConsentStatus;

import adcore.FullScreenContentCallback;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final OnShowAdCompleteListener onShowComplete;
    public final Activity activity;

    public AppOpenShowCallback(AppOpenAdManager manager, OnShowAdCompleteListener onShowComplete, Activity activity) {
        this.manager = manager;
        this.onShowComplete = onShowComplete;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing appOpenAd makes the next show wait for a fresh load instead of reusing this ad.
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.onShowComplete.onShowAdComplete();
        if(((ConsentStatus) this.manager.adHelper.consentInformation).canRequestAds()) {
            this.manager.loadAd(this.activity);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final Tb adError) {
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + (String) adError.s);
        this.onShowComplete.onShowAdComplete();
        if(((ConsentStatus) this.manager.adHelper.consentInformation).canRequestAds()) {
            this.manager.loadAd(this.activity);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only logs; isShowingAd stays true until dismissal or failure is reported.
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
