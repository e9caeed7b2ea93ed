/*
 * Keeps at most one app-open ad with its load time and decides when to load a new one and when to
 * show it. loadAd's result arrives in AppOpenLoadCallback, which fills appOpenAd and loadTime.
 * showAdIfAvailable gives the ad an AppOpenShowCallback, which clears the ad and isShowingAd once
 * it is dismissed or fails. isLoading and isShowingAd stop overlapping loads and shows.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.galsara.MyApplication;
import com.google.android.gms.internal.ads.Id;
import com.google.android.gms.internal.ads.T7;
import com.google.android.gms.internal.ads.W5;
import com.google.android.gms.internal.ads.w7;

import adload.AdLoadOptions;

import checks.Preconditions;

import adparams.AdRequestParams;

import consent.ConsentStatus;

import consent.AdHelperSingleton;

import adcore.AdRequestConfig;

import adclient.AdClientConfig;

import java.util.Date;

public final class AppOpenAdManager {
    public final MyApplication application;
    public final AdHelperSingleton adHelper;
    public W5 appOpenAd;
    public boolean isLoading;

    public boolean isShowingAd;

    public long loadTime;

    public AppOpenAdManager(final MyApplication application) {
        this.application = application;
        Context context = application.getApplicationContext();
        if (AdHelperSingleton.instance == null) {
            AdHelperSingleton.instance = new AdHelperSingleton(context);
        }
        this.adHelper = AdHelperSingleton.instance;
        this.appOpenAd = null;
        this.isLoading = false;
        this.isShowingAd = false;
        this.loadTime = 0L;
    }

    public final void loadAd(final Context context) {
        // Load only when nothing is loading and there is no ad younger than four hours
        if(!isLoading && (appOpenAd == null || ((new Date()).getTime() - this.loadTime) >= 14400000L)) {
            // The flag is set before the request starts, so further calls return at once until
            // AppOpenLoadCallback clears it.
            this.isLoading = true;
            AdRequestParams params = new AdRequestParams(29);
            AdRequestConfig requestConfig = new AdRequestConfig(params);
            AppOpenLoadCallback adLoadCallback = new AppOpenLoadCallback(AppOpenAdManager.this);
            Preconditions.checkNotNull(context, "Context cannot be null.");
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            w7.a(context);
            // The load goes through AdLoadOptions on Id.b only when both T7.d.q() and the
            // AdClientConfig flag under w7.K9 are true; otherwise the b_2 below is built and a()
            // is called.
            if((Boolean) T7.d.q()) {
                if((Boolean) AdClientConfig.instance.flags.get(w7.K9)) {
                    Id.b.execute((Runnable) new AdLoadOptions(context, requestConfig, adLoadCallback));
                    return;
                }
            }
            new com.google.android.gms.internal.ads.b_2(context, "ca-app-pub-0000000000000000/0000000000", requestConfig.request, 3, adLoadCallback).a();
        }
    }

    public final void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
        if (this.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        // This check uses strict less-than while loadAd uses greater-or-equal. An ad exactly
        // 14,400,000 ms old is therefore not shown, and loadAd will replace it. At 10,800,000 ms
        // it is still shown.
        if (this.appOpenAd != null && (new Date().getTime() - this.loadTime) < 4 * 3600000L) {
            Log.d("AppOpenAdManager", "Will show ad.");
            W5 ad = this.appOpenAd;
            AppOpenShowCallback appOpenShowCallback = new AppOpenShowCallback(this, onShowAdCompleteListener, activity);
            ad.b.o = appOpenShowCallback;
            this.isShowingAd = true;
            ad.b(activity);
            return;
        }
        Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
        // The listener is told first, so the caller goes on at once. The reload uses the
        // application's current activity rather than the one passed in.
        onShowAdCompleteListener.onShowAdComplete();
        if (((ConsentStatus) this.adHelper.consentInformation).canRequestAds()) {
            this.loadAd(this.application.currentActivity);
        }
    }
}
