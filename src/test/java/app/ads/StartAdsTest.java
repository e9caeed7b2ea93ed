/*
 * Robolectric tests of the ad flow. The first test covers AppOpenAdManager loading: only one load
 * runs at a time, and an ad is kept until it is four hours old. The second test covers showing: a
 * stale ad is dropped, only one ad shows at a time, each completion reaches the listener, and a
 * reload follows only while consent allows. The third test checks that a back press on
 * M_WifiAnalyzer waits for a loaded interstitial to close before starting MainActivity.
 */
package app.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galsara.ExitApp;
import com.galsara.M_WifiAnalyzer;
import com.galsara.MainActivity;
import com.galsara.MyApplication;
import com.galsara.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.W5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import consent.ConsentStatus;

@RunWith(RobolectricTestRunner.class)
public class StartAdsTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private int completed;
    /**
     * Counts each completion the manager reports.
     */
    private final OnShowAdCompleteListener listener = () -> completed++;

    @Test
    public void appOpenAdLoadsOneAtATimeAndKeepsAnAdUntilItIsFourHoursOld() {
        Activity activity = Robolectric.buildActivity(ExitApp.class).setup().get();
        // Runs the tasks posted by the activity setup first, so only the loads remain queued.
        shadowOf(getMainLooper()).idle();
        AppOpenAdManager manager = new AppOpenAdManager(app);
        manager.loadAd(activity);
        manager.loadAd(activity);
        // One task completes the load. The looper is then idle, which shows the second loadAd
        // queued nothing.
        shadowOf(getMainLooper()).runOneTask();
        W5 first = manager.appOpenAd;
        assertNotNull(first);
        assertFalse(manager.isLoading);
        assertTrue(shadowOf(getMainLooper()).isIdle());

        // A fresh ad is kept, so no load starts.
        manager.loadAd(activity);
        assertFalse(manager.isLoading);
        // 4 × 3600000 ms is four hours, which makes the ad four hours old, so the next loadAd
        // replaces it.
        manager.loadTime -= 4 * 3600000L;
        manager.loadAd(activity);
        shadowOf(getMainLooper()).idle();
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void appOpenAdShowsOnlyFreshAndOnceAndIsDroppedAndReloadedWhenConsentAllows() {
        Activity activity = Robolectric.buildActivity(ExitApp.class).setup().get();
        AppOpenAdManager manager = new AppOpenAdManager(app);
        ConsentStatus consent = (ConsentStatus) manager.adHelper.consentInformation;
        consent.obtained = true;
        manager.loadAd(activity);
        shadowOf(getMainLooper()).idle();
        W5 stale = manager.appOpenAd;
        manager.loadTime -= 4 * 3600000L;
        // The stale ad is not shown and gets no dialog. The listener runs at once and a
        // replacement loads.
        manager.showAdIfAvailable(activity, listener);
        assertNull(stale.dialog);
        assertEquals(1, completed);
        shadowOf(getMainLooper()).idle();
        W5 fresh = manager.appOpenAd;
        assertNotSame(stale, fresh);

        // Two calls while an ad is showing give one dialog and no extra completion.
        manager.showAdIfAvailable(activity, listener);
        manager.showAdIfAvailable(activity, listener);
        assertTrue(fresh.dialog.isShowing());
        assertEquals(1, completed);
        // Closing the dialog completes the show, clears isShowingAd and loads a new ad.
        fresh.dialog.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, completed);
        assertFalse(manager.isShowingAd);
        assertNotSame(fresh, manager.appOpenAd);

        // With consent off and the activity finished, the show completes with no ad and the
        // manager holds none.
        consent.obtained = false;
        activity.finish();
        manager.showAdIfAvailable(activity, listener);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, completed);
        assertFalse(manager.isShowingAd);
        assertNull(manager.appOpenAd);
    }

    @Test
    public void backThroughALoadedInterstitialStartsTheNextScreenWhenItClosesElseAtOnce() {
        M_WifiAnalyzer analyzer = Robolectric.buildActivity(M_WifiAnalyzer.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertNotNull(((TemplateView) analyzer.findViewById(R.id.adContainer)).nativeAd);
        W5 ad = AdManager.interstitialAd;
        // With the interstitial loaded, back shows it and starts nothing until it closes.
        analyzer.onBackPressed();
        assertTrue(ad.dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        ad.dialog.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The back image now starts MainActivity at once, with no dialog step.
        analyzer.findViewById(R.id.id_image_backward).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
