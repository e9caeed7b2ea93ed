/*
 * Drives MainActivity under Robolectric and checks its permission request, its connection header,
 * its back key and the screen each menu entry starts. The click helper presses a view, runs the
 * pending main-looper work and returns the next intent the activity started, so each call consumes
 * one recorded start. The connect helper swaps the shadow connectivity manager's active network
 * and broadcasts the connectivity change, then idles the looper so the activity's receiver has
 * updated the title and subtitle before any assertion reads them.
 */
package com.galsara;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.net.ConnectivityManager.CONNECTIVITY_ACTION;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MenuMainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns null when the click started nothing, so callers that dereference the result also
     * prove that a start happened.
     */
    public static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // A click may only post its work; idling runs it before the started intent is read.
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void connect(NetworkInfo network) {
        // Setting the network alone changes nothing on screen; the broadcast makes the registered
        // receiver reread it, and idling delivers the broadcast.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
    }

    private static NetworkInfo network(int type) {
        // A connected, available network of the given type, with subtype 0 until a caller sets
        // one.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void mainAsksPermissionsShowsConnectionAndBackOpensExit() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The order is compared as well as the members, so reordering the activity's permission
        // array fails this check.
        assertEquals(Arrays.asList(ACCESS_COARSE_LOCATION, CAMERA, ACCESS_FINE_LOCATION), Arrays.asList(request.requestedPermissions));
        assertEquals(View.VISIBLE, main.findViewById(R.id.action_retroviewPager).getVisibility());

        // The SSID must be in place before the broadcast, because the receiver reads it while
        // handling that broadcast.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        connect(network(ConnectivityManager.TYPE_WIFI));
        assertEquals("Wi-Fi", main.txtTitle.getText().toString());
        assertEquals("Home", main.txtSubtitle.getText().toString());

        // Grant results line up with the requested permissions by index; -1 and 0 are Android's
        // denied and granted values, so only coarse location is denied here.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, 0, 0});
        assertEquals("Allow permission access!", ShadowToast.getTextOfLatestToast());

        // Back does not simply finish the activity; it starts the exit screen, which the next line
        // reads.
        main.onBackPressed();
        assertEquals(ExitApp.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Once destroyed, no receiver for the connectivity action remains, showing that the
        // activity unregisters the one it registered.
        controller.destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(CONNECTIVITY_ACTION)).isEmpty());
    }

    @Test
    public void connectionTextsForNoneAndMobile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no active network the title falls back to the none string and the subtitle is
        // cleared to empty.
        connect(null);
        assertEquals(app.getString(R.string.connection_none), main.txtTitle.getText().toString());
        assertEquals("", main.txtSubtitle.getText().toString());
        NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE);
        // The subtitle for a mobile network is the subtype name given here.
        mobile.setSubtype(13, "LTE");
        connect(mobile);
        assertEquals(app.getString(R.string.connection_mobile), main.txtTitle.getText().toString());
        assertEquals("LTE", main.txtSubtitle.getText().toString());
    }

    @Test
    public void onlyCoarseLocationDecidesThePermissionToast() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Coarse location comes first and is granted, the other two are denied, and no toast
        // appears.
        main.onRequestPermissionsResult(200, main.permission, new int[]{0, -1, -1});
        assertNull(ShadowToast.getLatestToast());
        // Empty arrays count as not granted and give the same toast as a denial.
        main.onRequestPermissionsResult(200, new String[0], new int[0]);
        assertEquals("Allow permission access!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuEntriesOpenWhatTheyName() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ids and screens arrays are paired by index, so both must keep the same length and
        // order.
        int[] ids = {R.id.id_action_speedtest, R.id.id_action_portscanner, R.id.id_action_netscanner,
                R.id.id_action_passwordrecovery, R.id.id_action_wifichannels, R.id.id_action_twoways,
                R.id.imgMenu, R.id.action_retroviewPager};
        Class<?>[] screens = {M_InternetMonitor.class, M_PingCmd.class, M_Whoisconnect.class,
                MainQRCodeScanner.class, M_ScannerOtherWifi.class, M_WifiAnalyzer.class,
                M_Help.class, MainBuyProduct.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), click(main, ids[i]).getComponent().getClassName());
        }
        Intent privacy = click(main, R.id.imgPrivacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(app.getString(R.string.privacy_policy_url), privacy.getDataString());
        // The rating link is the store URI built from the package name.
        assertEquals("market://details?id=com.galsara", click(main, R.id.imgFreq).getDataString());
        // Both share entries must produce the same chooser, so each is checked in turn.
        for (int id : new int[]{R.id.imgShare, R.id.id_action_bottom_share}) {
            Intent chooser = click(main, id);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the actual ACTION_SEND intent as its EXTRA_INTENT extra.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.galsara"));
        }
    }
}
