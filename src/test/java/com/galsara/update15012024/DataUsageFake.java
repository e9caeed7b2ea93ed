/*
 * Sets up the device the data usage tests run on. install registers a dynamic-proxy network stats
 * service whose sessions answer each query from the shared buckets list, marks the user premium
 * and installs two apps with icons. Tests then add buckets, open screens with range intents, and
 * use waitLoaded, next and Drawn to wait for loading, read which screen was started and see what a
 * chart drew. The held latch together with the waiting semaphore lets a test freeze a stats query
 * midway.
 */
package com.galsara.update15012024;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkTemplate;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;

/** The usage tests' device: buckets behind the platform's NetworkStatsManager, apps, a premium user. */
final class DataUsageFake {
    /**
     * MOBILE and WIFI are compared with each template's match rule. A and B are the uids given to
     * the two installed packages.
     */
    static final int MOBILE = 1, WIFI = 4, A = 10001, B = 10002;
    /**
     * Each bucket is {rule, uid, time, rx, tx}. The list is static, so entries persist across
     * tests until install clears them.
     */
    static final List<long[]> buckets = new ArrayList<>();
    // While held is set, each stats query takes a permit of waiting and then waits for held.
    static volatile CountDownLatch held;
    /**
     * Gains one permit for each query that reaches the held latch, so a test can wait until a load
     * is in progress.
     */
    static final Semaphore waiting = new Semaphore(0);

    // Called before any screen asks for the stats service.
    static void install() {
        buckets.clear();
        Binder binder = new Binder();
        // Both proxies return the same Binder from asBinder. Any session method whose name starts
        // with "get" is answered by stats, taking the template and the time bounds from its first
        // three arguments, and any other call returns null.
        Object session = Proxy.newProxyInstance(DataUsageFake.class.getClassLoader(), new Class[]{INetworkStatsSession.class}, (p, m, a) ->
                m.getName().equals("asBinder") ? binder : m.getName().startsWith("get") ? stats((NetworkTemplate) a[0], (long) a[1], (long) a[2]) : null);
        Object service = Proxy.newProxyInstance(DataUsageFake.class.getClassLoader(), new Class[]{INetworkStatsService.class}, (p, m, a) ->
                m.getName().equals("asBinder") ? binder : m.getName().startsWith("openSession") ? session : null);
        // Registered under "netstats" so that the platform's stats manager finds this service.
        ShadowServiceManager.addBinderService("netstats", INetworkStatsService.class, (INetworkStatsService) service);
        // Sets Premium to 1 and clears the static interstitial before any screen reads them.
        app().getSharedPreferences("Router Admin and WiFi Analyzer", Context.MODE_PRIVATE).edit().putInt("Premium", 1).commit();
        app.ads.AdManager.interstitialAd = null;
        pkg("com.example.alpha", A, "Alpha");
        pkg("com.example.beta", B, "Beta");
    }

    static void add(int rule, int uid, long time, long rx, long tx) {
        buckets.add(new long[]{rule, uid, time, rx, tx});
    }

    static NetworkStats stats(NetworkTemplate template, long start, long end) throws InterruptedException {
        // Reading the latch once into gate means a test that sets held to null afterwards cannot
        // make this query await on null.
        CountDownLatch gate = held;
        if (gate != null) {
            waiting.release();
            gate.await();
        }
        NetworkStats stats = new NetworkStats(0, 1);
        for (long[] b : buckets) {
            // A bucket counts when its rule equals the template's and its time lies in [start,
            // end], both ends included. For example, a bucket at start - 1 is left out.
            if (b[0] == template.getMatchRule() && b[2] >= start && b[2] <= end) {
                // Each bucket becomes one entry with one packet each way, so its rx and tx bytes
                // pass through unchanged.
                stats.insertEntry("x", (int) b[1], 0, 0, b[3], 1, b[4], 1, 0);
            }
        }
        return stats;
    }

    static void pkg(String name, int uid, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = label;
        // Installing the package with its uid and label lets screens map a uid to a name and icon.
        // A uid with no package, such as 10099 in the screen tests, gets neither.
        shadowOf(app().getPackageManager()).installPackage(info);
        shadowOf(app().getPackageManager()).setApplicationIcon(name, new ColorDrawable(0xFF3E8BFF));
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent range(Class<?> screen, int type, long start, long end) {
        // The tests' assertRange checks these same three extra keys.
        return new Intent(app(), screen).putExtra("TYPE", type).putExtra("l_datestart", start).putExtra("l_dateend", end);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create through resume, and waitLoaded then lets the screen's first load
        // finish.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitLoaded();
        return activity;
    }

    // Until the task's progress dialog is dismissed.
    static void waitLoaded() {
        // Up to 500 rounds of 10 ms real sleep, about five seconds. It returns at once when no
        // dialog is showing, so a screen that never shows one counts as loaded.
        for (int n = 0; n < 500; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("still loading");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        waitLoaded();
    }

    // The next screen started; null if none.
    static Intent next() {
        // Idling first runs any start posted to the main thread before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent next(Class<?> screen) {
        Intent intent = next();
        // The failure message is the intent's text, or "null" when nothing started.
        assertTrue(String.valueOf(intent), intent != null && intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    /** Draws a view and keeps its texts and the paths it fills, with their colours. */
    static final class Drawn extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<RectF> paths = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();

        Drawn(View view) {
            // An 800 by 500 bitmap backs the canvas, and laying the view out at that size first
            // gives it a size to draw in.
            super(Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888));
            view.layout(0, 0, 800, 500);
            view.draw(this);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Only texts drawn through this four-argument overload are recorded.
            texts.add(text);
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            // Only each path's bounds are kept. colors stays index-aligned with paths, so a test
            // can find a path by its paint colour.
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            paths.add(bounds);
            colors.add(paint.getColor());
        }
    }
}
