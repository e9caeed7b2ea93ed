/*
 * Drives the app's opening screens under Robolectric and checks when ads load and show and which
 * screen starts next. Each test builds activities, advances the main looper by set spans of
 * virtual time, and reads the shared MyApplication's ad manager fields and the last started
 * intent. waitFor polls in real time because ad loads finish off the main thread, and
 * assertBackEndsApp turns System.exit into an exception so that a back press that ends the process
 * can be checked. The "isRemoveAd2" and "Premium" preferences pick the branch each screen takes.
 */
package com.galsara;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsara.SplashNew.Load1;
import com.galsara.update15012024.Sortby_Year;
import com.google.android.ads.nativetemplates.TemplateView;

import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import consent.AdHelperSingleton;
import consent.ConsentStatus;
import listeners.ConsentCallback;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Every screen the tests build shares this application object, so its adManager and
     * currentActivity fields reflect state set by any of them.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void splashWithAdsGetsConsentLoadsTheAppOpenAdAndOpensTheGuideAfterIt() {
        // setup() runs create, start and resume, so the splash has already begun its animation and
        // ad setup by the next line.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNotNull(splash.findViewById(R.id.splashlog).getAnimation());
        // The splash, the application's ad manager and the singleton must hold one helper
        // instance, or consent read through one would not be seen by the others.
        assertSame(AdHelperSingleton.instance, splash.adManagerInstance);
        assertSame(AdHelperSingleton.instance, app.adManager.adHelper);
        assertTrue(((ConsentStatus) splash.adManagerInstance.consentInformation).canRequestAds());
        // The app open ad loads asynchronously, so the countdown checks below start only once it
        // is present.
        waitFor(() -> app.adManager.appOpenAd != null);
        TextView countdown = splash.findViewById(R.id.splashcountdown);
        // Six virtual seconds in, the countdown shows its ads notice, but no screen has been
        // started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("This action may contain ads ... ", countdown.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // At eight seconds the countdown reads "Done." and the app open ad shows as a dialog. The
        // next screen waits until that dialog is dismissed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Done.", countdown.getText().toString());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Dismissing the ad with back and then letting the looper run is what starts Load1.
        ad.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(Load1.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentCallbackStartsSplashTaskOnlyWhenAdsAreAllowedAndOnlyOnce() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        waitFor(() -> app.adManager.appOpenAd != null);
        // Clearing the loaded ad and adShown gives each callback run below a clean slate, so it
        // can be judged by whether a new ad appears.
        app.adManager.appOpenAd = null;
        splash.adShown.set(false);
        ConsentStatus consent = (ConsentStatus) splash.adManagerInstance.consentInformation;
        // Without obtained consent, the callback must not start the splash task, so adShown stays
        // false.
        consent.obtained = false;
        new ConsentCallback(splash, 3).run();
        assertFalse(splash.adShown.get());

        consent.obtained = true;
        // Once consent is obtained, the callback loads an ad. The third run, after the ad is
        // cleared again, must load nothing; the 300 ms real sleep gives a background load time to
        // land before the idle and the check.
        new ConsentCallback(splash, 3).run();
        waitFor(() -> app.adManager.appOpenAd != null);
        app.adManager.appOpenAd = null;
        new ConsentCallback(splash, 3).run();
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertNull(app.adManager.appOpenAd);
    }

    @Test
    public void removeAdsSplashOpensMainAfterFourSecondsPremiumStaysAndBackEndsTheApp() {
        // With remove-ads set, no ad manager or dialog is made. No screen has started at 2.9
        // virtual seconds, and MainActivity has started by 3.9.
        prefs().edit().putBoolean("isRemoveAd2", true).commit();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(splash.adManagerInstance);
        assertNull(ShadowDialog.getLatestDialog());

        // Premium without remove-ads also skips the ad manager, and the splash then starts no
        // screen even after ten seconds. Back ends the app from it, and from Load1 too.
        prefs().edit().putBoolean("isRemoveAd2", false).putInt("Premium", 1).commit();
        Splash premium = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(premium.adManagerInstance);
        assertBackEndsApp(premium);
        assertBackEndsApp(Robolectric.buildActivity(Load1.class).setup().get());
    }

    @Test
    public void mainBackOpensExitWithItsAdAndExitBackEndsTheApp() {
        // Back on the main screen starts ExitApp. Its native ad is in place after one idle, and
        // back there ends the app.
        Robolectric.buildActivity(MainActivity.class).setup().get().onBackPressed();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ExitApp.class.getName(), next.getComponent().getClassName());
        ExitApp exit = Robolectric.buildActivity(ExitApp.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        assertNotNull(((TemplateView) exit.findViewById(R.id.my_template)).nativeAd);
        assertBackEndsApp(exit);
    }

    @Test
    public void appOpenAdShowsOnReturnToForegroundButNotOnMonitorScannerOrWithRemoveAds() throws Exception {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        waitFor(() -> app.adManager.appOpenAd != null);
        // Pausing and stopping the splash with its ad loaded sends the app to the background, so
        // starting ExitApp is a return to the foreground.
        splash.pause().stop();
        ActivityController<ExitApp> exit = Robolectric.buildActivity(ExitApp.class).setup();
        // The returning screen is recorded as current, and the app open ad shows over it.
        assertSame(exit.get(), app.currentActivity);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // Once the ad is dismissed, the manager is no longer showing one and still holds an ad for
        // the next return.
        assertFalse(app.adManager.isShowingAd);
        assertNotNull(app.adManager.appOpenAd);
        exit.pause().stop();

        // The monitor gets DHCP info from the Wi-Fi manager. The proxy properties send its HTTP
        // requests to the local IpApiServer on the port start(0) returns, and they are cleared in
        // finally so later tests are unaffected.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(ipapi.IpApiServer.start(0)));
        try {
            ActivityController<M_InternetMonitor> monitor = Robolectric.buildActivity(M_InternetMonitor.class).setup();
            // Waiting for the first info view to fill shows that the monitor finished its lookup
            // before it is stopped.
            waitFor(() -> ((TextView) monitor.get().infoViews.get(0)).length() > 0);
            monitor.pause().stop();
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        // Leaving the monitor or the scanner must not bring up the app open ad. With remove-ads
        // set, a plain return to ExitApp shows none either.
        Robolectric.buildActivity(MainQRCodeScanner.class).setup().pause().stop();
        assertNull(app.adManager.appOpenAd.dialog);
        prefs().edit().putBoolean("isRemoveAd2", true).commit();
        exit.restart();
        assertNull(app.adManager.appOpenAd.dialog);
        assertFalse(app.adManager.isShowingAd);
    }

    // The first screen starts under a showing ad, so none is recorded when the app comes to the front.
    @Test
    public void foregroundWithNoScreenRecordedShowsNoSecondAd() {
        // The flag must still be true afterwards, so starting a screen does not end the showing
        // state.
        app.adManager.isShowingAd = true;
        Robolectric.buildActivity(ExitApp.class).setup();
        assertNull(app.currentActivity);
        assertTrue(app.adManager.isShowingAd);
    }

    @Test
    public void screensFollowTheirPremiumAndRemoveAdsBranches() {
        // With Premium 1, the main screen shows its native ad and pager, but ExitApp gets no
        // native ad and help gets no banner.
        prefs().edit().putInt("Premium", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExitApp exit = Robolectric.buildActivity(ExitApp.class).setup().get();
        M_Help help = Robolectric.buildActivity(M_Help.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertNotNull(((TemplateView) main.findViewById(R.id.adContainer)).nativeAd);
        assertEquals(View.VISIBLE, main.findViewById(R.id.action_retroviewPager).getVisibility());
        assertNull(((TemplateView) exit.findViewById(R.id.my_template)).nativeAd);
        assertEquals(0, ((ViewGroup) help.findViewById(R.id.banner_container)).getChildCount());

        // With Premium 0, help gets one banner view and the year screen gets a native ad.
        prefs().edit().putInt("Premium", 0).commit();
        help = Robolectric.buildActivity(M_Help.class).setup().get();
        Sortby_Year year = Robolectric.buildActivity(Sortby_Year.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) help.findViewById(R.id.banner_container)).getChildCount());
        assertNotNull(((TemplateView) year.findViewById(R.id.native_ad)).nativeAd);

        // Remove-ads hides the main and exit ad views and leaves the help banner empty; Premium is
        // still 0 from the step before.
        prefs().edit().putBoolean("isRemoveAd2", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        exit = Robolectric.buildActivity(ExitApp.class).setup().get();
        help = Robolectric.buildActivity(M_Help.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.adContainer).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.action_retroviewPager).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.my_template).getVisibility());
        assertEquals(0, ((ViewGroup) help.findViewById(R.id.banner_container)).getChildCount());
    }

    private SharedPreferences prefs() {
        // This is the same preferences file the screens read; mode 0 is private.
        return app.getSharedPreferences("Router Admin and WiFi Analyzer", 0);
    }

    /**
     * Polls up to 100 times with 20 ms real sleeps, about two seconds in all. Each round idles the
     * main looper so results posted from background work are delivered. The final assert fails if
     * the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void assertBackEndsApp(Activity activity) {
        // The replacement manager allows every permission but turns System.exit into a
        // SecurityException carrying the status. An exiting back press therefore lands in the
        // catch instead of stopping the JVM, and finally restores the old manager.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission permission) {}
            @Override public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onBackPressed();
            // Reaching this line means onBackPressed returned without calling System.exit.
            fail("the app did not end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        // The activity must also have finished itself before exiting.
        assertTrue(activity.isFinishing());
    }
}
