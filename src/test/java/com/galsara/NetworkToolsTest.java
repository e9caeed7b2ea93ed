/*
 * Opens each network tool activity under Robolectric, feeds it a faked Wi-Fi state or a local HTTP
 * server, and checks what its views show and where its back actions lead. connectTo shapes the
 * shadow WifiManager's connection and scan results, wifi() reaches that shadow, and waitFor polls
 * while idling the main looper, since the tools post results back from other threads. text reads a
 * TextView from an activity or a list row, and assertBackToMain checks that a back action ends in
 * MainActivity. The ping tests run ping processes, and the two monitor tests route HTTP through a
 * local proxy set with system properties that they clear afterwards.
 */
package com.galsara;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.ads.LabelValuePair;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

/** The network tools, each opened as the menu opens it and driven through its views. */
@RunWith(RobolectricTestRunner.class)
public class NetworkToolsTest {

    /**
     * The service comes from the application on each call, so a test and every activity it builds
     * share this shadow and whatever earlier lines set on it.
     */
    static ShadowWifiManager wifi() {
        return shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE));
    }

    /**
     * Each round idles the main looper, so results that background work posted there get applied,
     * then sleeps 2 ms; the loop stops once done holds or ms milliseconds have passed.
     */
    static void waitFor(long ms, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(2);
        }
        // On timeout this assertion fails the test here, before any later check reads views that
        // never filled.
        assertTrue(done.getAsBoolean());
    }

    static String text(Object v, int id) {
        // Anything neither a View nor an Activity throws ClassCastException, and the id must name
        // a TextView.
        TextView t = v instanceof View ? ((View) v).findViewById(id) : ((Activity) v).findViewById(id);
        return t.getText().toString();
    }

    /** Runs a back action and checks that it leaves, through the ad if one shows, to MainActivity. */
    static void assertBackToMain(Activity a, Runnable back) {
        back.run();
        // Back may post its work, so the looper is idled before looking for an ad dialog.
        shadowOf(getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad != null && ad.isShowing()) {
            ad.dismiss();
            shadowOf(getMainLooper()).idle();
        }
        // This consumes the recorded start, so two calls on one activity check two separate
        // starts.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The first scan result has BSSID aa:aa:aa:aa:aa:01, so a connection to that BSSID shows that
     * result's capabilities as its security, while another BSSID such as aa:aa:aa:aa:aa:09 matches
     * neither result.
     */
    static void connectTo(String bssid, int frequency) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo s = shadowOf(info);
        s.setSSID("Home");
        s.setBSSID(bssid);
        s.setLinkSpeed(72);
        s.setFrequency(frequency);
        s.setRssi(-45);
        s.setInetAddress(InetAddress.getByName("127.0.0.9"));
        s.setMacAddress("02:00:00:00:00:01");
        wifi().setConnectionInfo(info);
        wifi().setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "aa:aa:aa:aa:aa:01", "[WPA2-PSK-CCMP][ESS]", -45, 2437),
                ShadowScanResult.newInstance("Cafe", "aa:aa:aa:aa:aa:02", "[WEP][ESS]", -60, 2462)));
    }

    @Test
    public void wifiAnalyzerShowsTheConnectionAndLeavesToMain() throws Exception {
        connectTo("aa:aa:aa:aa:aa:01", 2437);
        M_WifiAnalyzer a = Robolectric.buildActivity(M_WifiAnalyzer.class).setup().get();
        // The views are filled by other work, so the test waits until the SSID shows before
        // reading them all.
        waitFor(5000, () -> a.ssidText.length() > 0);

        // Channel 6 follows from 2437 MHz on the 2.4 GHz band: (2437 - 2407) / 5 = 6.
        assertEquals("SSID : Home|BSSID : aa:aa:aa:aa:aa:01|Link speed : 72 Mbps|Frequency : 2437 MHz|Channel : 6"
                + "|RSSI : -45 dBm|IP : 127.0.0.9|MAC : 02:00:00:00:00:01|Security : [WPA2-PSK-CCMP][ESS]",
                String.join("|", a.ssidText.getText(), a.bssidText.getText(), a.linkSpeedText.getText(),
                        a.frequencyText.getText(), a.channelText.getText(), a.rssiText.getText(),
                        a.ipText.getText(), a.macText.getText(), a.securityText.getText()));
        assertBackToMain(a, () -> a.findViewById(R.id.id_image_backward).performClick());
        // The system back key is a second exit path and records its own start.
        assertBackToMain(a, a::onBackPressed);
    }

    @Test
    public void wifiAnalyzerChannelByBandAndUnscannedSecurity() throws Exception {
        // Frequency and expected channel pairs, one per band: (2412 - 2407) / 5 = 1, 2484 is
        // channel 14, (5180 - 5000) / 5 = 36, (5975 - 5950) / 5 = 5 on the 6 GHz band, and 60000
        // lies in no band and expects 0.
        int[][] cases = {{2412, 1}, {2484, 14}, {5180, 36}, {5975, 5}, {60000, 0}};
        for (int[] c : cases) {
            // This BSSID matches no scan result, which is why the security is expected to read
            // Unknown.
            connectTo("aa:aa:aa:aa:aa:09", c[0]);
            M_WifiAnalyzer a = Robolectric.buildActivity(M_WifiAnalyzer.class).setup().get();
            waitFor(5000, () -> a.channelText.length() > 0);
            assertEquals("Channel : " + c[1] + " Security : Unknown", a.channelText.getText() + " " + a.securityText.getText());
        }
    }

    @Test
    public void whoIsConnectedWalksTheGatewaySubnet() throws Exception {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F; // 127.0.0.1
        wifi().setDhcpInfo(dhcp);
        M_Whoisconnect a = Robolectric.buildActivity(M_Whoisconnect.class).setup().get();
        // The long timeout covers probing every address of the subnet; the finishing toast is the
        // only completion signal.
        waitFor(60000, () -> "Finish Scanning !".equals(ShadowToast.getTextOfLatestToast()));

        // The status ends on .255, the last address the walk reaches.
        assertEquals("127.0.0.255", a.statusText.getText().toString());
        assertEquals(View.GONE, a.adContainer.getVisibility());
        // Every loopback address answers: the router and then .2 to .255, by name or address.
        assertEquals(255, a.networks.size());
        // The router comes first with its own label; the other hosts follow in address order.
        LabelValuePair router = (LabelValuePair) a.networks.get(0);
        assertEquals("Router 127.0.0.1", router.label + " " + router.value);
        assertEquals("127.0.0.2", ((LabelValuePair) a.networks.get(1)).value);

        ListView list = a.findViewById(R.id.hosts_list);
        // The row is built straight from the adapter, so no layout pass is needed to read it.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Router", text(row, R.id.row_title));
        assertEquals("127.0.0.1", text(row, R.id.row_subtitle));
        // Clicking a row toasts its label and value on two lines.
        list.performItemClick(row, 0, 0);
        assertEquals("Router\n127.0.0.1", ShadowToast.getTextOfLatestToast());
        assertBackToMain(a, () -> a.findViewById(R.id.who_id_image_back).performClick());
    }

    @Test
    public void nearbyNetworksListRescanAndConnect() throws Exception {
        connectTo("aa:aa:aa:aa:aa:01", 2437);
        M_ScannerOtherWifi a = Robolectric.buildActivity(M_ScannerOtherWifi.class).setup().get();
        ListView list = a.listView;
        // Row 0 is the connected network and is marked by the mTvCurrentWifi view; the next line
        // shows that row 1 is not.
        View current = list.getAdapter().getView(0, null, list);
        assertEquals("Home|BSSID : aa:aa:aa:aa:aa:01|[WPA2-PSK-CCMP][ESS]|-45 dbm", String.join("|",
                text(current, R.id.mTvNameWifi), text(current, R.id.mTvMacWifi),
                text(current, R.id.mTvChannelWifi), text(current, R.id.mTvRssiWifi)));
        assertEquals(View.VISIBLE, current.findViewById(R.id.mTvCurrentWifi).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.mTvCurrentWifi).getVisibility());

        // Rescan shows a network that appeared since.
        wifi().setScanResults(Arrays.asList(ShadowScanResult.newInstance("Home", "aa:aa:aa:aa:aa:01", "[WPA2-PSK-CCMP][ESS]", -45, 2437),
                ShadowScanResult.newInstance("Cafe", "aa:aa:aa:aa:aa:02", "[WEP][ESS]", -60, 2462),
                ShadowScanResult.newInstance("Lab", "aa:aa:aa:aa:aa:03", "[WPA2-PSK-CCMP][ESS]", -75, 5180)));
        a.findViewById(R.id.btn_rescan).performClick();
        // Three rows mean the rescan reread the scan results instead of keeping the old list.
        assertEquals(3, list.getAdapter().getCount());

        // The current network opens nothing; another opens the connect dialog.
        list.performItemClick(null, 0, 0);
        assertNull(ShadowDialog.getLatestDialog());
        // Position 2 is Lab, the network that only the rescan brought in.
        list.performItemClick(null, 2, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Lab", ((TextView) dialog.findViewById(R.id.tv_wifi_ssid)).getText().toString());
        // The back button closes the dialog without connecting.
        dialog.findViewById(R.id.btn_back_wifi).performClick();
        assertFalse(dialog.isShowing());

        list.performItemClick(null, 2, 2);
        dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.et_wifi_password);
        password.setText("secret pass");
        ((CheckBox) dialog.findViewById(R.id.cb_show_password)).setChecked(true);
        // Checking the box shows the password plainly by removing the transformation method;
        // unchecking masks it again.
        assertNull(password.getTransformationMethod());
        ((CheckBox) dialog.findViewById(R.id.cb_show_password)).setChecked(false);
        assertTrue(password.getTransformationMethod() != null);
        // The active network is set as connected before Connect is pressed, so the progress dialog
        // has a connected state to close on.
        shadowOf((android.net.ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, true));
        dialog.findViewById(R.id.btn_connect_wifi).performClick();
        assertFalse(dialog.isShowing());
        // After Connect the latest dialog is the progress one, which the wait below watches.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(10000, () -> !progress.isShowing());

        // The saved configuration wraps the SSID and key in double quotes, the form
        // WifiConfiguration uses for text values.
        int id = wifi().getLastEnabledNetwork().first;
        assertEquals("\"Lab\"", wifi().getWifiConfiguration(id).SSID);
        assertEquals("\"secret pass\"", wifi().getWifiConfiguration(id).preSharedKey);
        assertTrue(wifi().isNetworkEnabled(id));
        // Connecting leaves the list at three rows.
        assertEquals(3, list.getAdapter().getCount());
        assertBackToMain(a, () -> a.findViewById(R.id.scan_image_back).performClick());
        assertBackToMain(a, a::onBackPressed);
    }

    @Test
    public void pingRunsUntilStoppedAndBackStopsIt() throws Exception {
        M_PingCmd a = Robolectric.buildActivity(M_PingCmd.class).setup().get();
        TextView button = a.findViewById(R.id.btn_ping);
        a.hostInput.setText("127.0.0.1");
        button.performClick();
        assertEquals("Ping : 127.0.0.1", text(a, R.id.tv_ping_display));
        // The same button toggles: it reads Stop while a ping runs and Start once stopped.
        assertEquals("Stop", button.getText().toString());
        // The handle is kept now because starting again replaces the field.
        Process ping = a.pingProcess;
        // Replies keep coming until stopped.
        waitFor(10000, () -> a.outputText.getText().toString().split("bytes from 127.0.0.1").length > 2);
        button.performClick();
        assertEquals("Start", button.getText().toString());
        // Process.waitFor returns false on timeout, so this fails if Stop left the process alive.
        assertTrue(ping.waitFor(5, java.util.concurrent.TimeUnit.SECONDS));

        button.performClick();
        Process second = a.pingProcess;
        // Starting again runs a fresh process rather than reusing the stopped one.
        assertTrue(second.isAlive());
        assertBackToMain(a, a::onBackPressed);
        // Leaving by back also ends the running ping.
        assertTrue(second.waitFor(5, java.util.concurrent.TimeUnit.SECONDS));
    }

    @Test
    public void pingOfAnUnknownHostShowsPingsFailure() throws Exception {
        M_PingCmd a = Robolectric.buildActivity(M_PingCmd.class).setup().get();
        // A 64-letter label can't go into a DNS query, so the name fails without leaving this machine.
        String host = new String(new char[64]).replace('\0', 'x') + ".invalid";
        a.hostInput.setText(host);
        a.findViewById(R.id.btn_ping).performClick();
        // The failure output names the host followed by a colon, which shows the error text
        // reached the output view.
        waitFor(5000, () -> a.outputText.getText().toString().contains(host + ":"));
        // A second click stops the run so no ping process outlives the test.
        a.findViewById(R.id.btn_ping).performClick();
    }

    @Test
    public void internetMonitorFillsTheInfoAndOpensTheMap() throws Exception {
        // Port 0 lets the server take a free port; the returned port becomes the proxy port below.
        int port = ipapi.IpApiServer.start(0);
        // These JVM properties send plain HTTP requests made through HttpURLConnection to the
        // local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + port);
        try {
            DhcpInfo dhcp = new DhcpInfo();
            dhcp.gateway = 0x0100007F;
            wifi().setDhcpInfo(dhcp);
            M_InternetMonitor a = Robolectric.buildActivity(M_InternetMonitor.class).setup().get();
            // The filled gateway view is taken as the sign that the screen has been populated.
            waitFor(10000, () -> text(a, R.id.tv_ip_gateway).length() > 0);

            assertEquals("success", text(a, R.id.tv_ip_status));
            assertEquals("AS0 Loopback", text(a, R.id.tv_ip_as));
            assertEquals("127.0.0.1", text(a, R.id.tv_ip_query));
            assertEquals("127.0.0.1", text(a, R.id.tv_ip_gateway));
            // Only indexes 1 to 8 of infoViews are required to be non-empty.
            for (int i = 1; i < 9; i++) {
                assertTrue(((TextView) a.infoViews.get(i)).length() > 0);
            }
            a.findViewById(R.id.btnopenmap).performClick();
            Intent map = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, map.getAction());
            // The map intent is a geo URI built from the latitude and longitude the screen shows.
            assertEquals("geo:" + text(a, R.id.tv_ip_lat) + "," + text(a, R.id.tv_ip_lon), map.getDataString());
            // Throws if the shown latitude is not a number, failing the test.
            Double.parseDouble(text(a, R.id.tv_ip_lat));
            assertBackToMain(a, a::onBackPressed);
        } finally {
            // Clearing the properties keeps later tests from routing through this proxy.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void internetMonitorWithAFailedRequestOrAPartialAnswerKeepsEachValueInItsView() throws Exception {
        // A one-element array lets the handler lambda read the answer the loop changes.
        String[] answer = {null};
        // Binding to loopback with port 0 picks a free port on this machine only.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json", e -> {
            // No answer: the connection closes before a status line.
            if (answer[0] != null) {
                byte[] body = answer[0].getBytes();
                e.sendResponseHeaders(200, body.length);
                e.getResponseBody().write(body);
            }
            e.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        try {
            DhcpInfo dhcp = new DhcpInfo();
            dhcp.gateway = 0x0100007F;
            wifi().setDhcpInfo(dhcp);
            // The first round gets no answer at all; the second gets a fail status carrying only
            // the query.
            for (String line : new String[] {null, "{\"status\":\"fail\",\"query\":\"127.0.0.1\"}\n"}) {
                answer[0] = line;
                M_InternetMonitor a = Robolectric.buildActivity(M_InternetMonitor.class).setup().get();
                waitFor(10000, () -> text(a, R.id.tv_ip_gateway).length() > 0);
                // With no answer all three views stay empty; with a partial answer status and
                // query land in their own views and country stays empty instead of receiving a
                // shifted value.
                assertEquals(line == null ? "||" : "fail||127.0.0.1", text(a, R.id.tv_ip_status) + "|"
                        + text(a, R.id.tv_ip_country) + "|" + text(a, R.id.tv_ip_query));
                // The gateway comes from the DHCP info, not the HTTP answer, so it shows in both
                // rounds.
                assertEquals("127.0.0.1", text(a, R.id.tv_ip_gateway));
            }
        } finally {
            // Stops at once, with no delay for open exchanges.
            server.stop(0);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
