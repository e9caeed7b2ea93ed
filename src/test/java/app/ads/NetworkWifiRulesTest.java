/*
 * Robolectric tests of M_ScannerOtherWifi. The first test fills the screen's list with one entry
 * per signal level and checks which background and icon resources the adapter gives each row. The
 * second test runs WifiTask's background work directly for several security labels, then reads
 * back the WifiConfiguration it enabled and checks its WEP key, key management, auth algorithms
 * and SSID.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;

import com.galsara.M_ScannerOtherWifi;
import com.galsara.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
public class NetworkWifiRulesTest {

    @Test
    public void signalArtFollowsTheLevelBands() {
        M_ScannerOtherWifi s = Robolectric.buildActivity(M_ScannerOtherWifi.class).setup().get();
        // Each level is paired by index with its expected art. A level of -90 gets a weak
        // background but a fair icon, and both -105 and 0 fall in the none band.
        String[] levels = {"-45", "-60", "-75", "-90", "-105", "0"};
        String[] art = {"excellent excellent", "good good", "fair fair", "weak fair", "none none", "none none"};
        s.wifiList.clear();
        for (String level : levels) {
            WifiEntry e = new WifiEntry();
            e.level = level;
            s.wifiList.add(e);
        }
        for (int i = 0; i < levels.length; i++) {
            View row = s.adapter.getView(i, null, s.listView);
            // The text compared is the background's entry name from character 10 on, plus the
            // icon's entry name from character 12 on.
            int bg = shadowOf(row.findViewById(R.id.mTvRssiWifi).getBackground()).getCreatedFromResId();
            int icon = shadowOf(((ImageView) row.findViewById(R.id.signalwifiicon)).getDrawable()).getCreatedFromResId();
            assertEquals(levels[i], art[i], s.getResources().getResourceEntryName(bg).substring(10) + " "
                    + s.getResources().getResourceEntryName(icon).substring(12));
        }
    }

    @Test
    public void connectWritesWepOrOpenConfiguration() throws Exception {
        M_ScannerOtherWifi s = Robolectric.buildActivity(M_ScannerOtherWifi.class).setup().get();
        // An active, connected network of type 1 (ConnectivityManager.TYPE_WIFI) is set before any
        // connect runs.
        shadowOf((ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, true));
        ShadowWifiManager wifi = shadowOf((WifiManager) s.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        // Security label, typed key; then the WEP key, key management, auth algorithms as stored.
        String[][] cases = {{"[WEP][ESS]", "0badF00d42", "0badF00d42 {0} {0, 1}"}, {"[WEP]", "12345", "\"12345\" {0} {0, 1}"},
                {"[WPA-WEP]", "my key", "\"my key\" {0} {0, 1}"}, {"[ESS]", "", "null {0} {}"}};
        for (String[] c : cases) {
            WifiEntry e = new WifiEntry();
            e.ssid = "Net";
            e.security = c[0];
            // The task runs on the test thread. Its arguments are the entry and the typed key.
            new WifiTask(s, 0).doInBackground(new Object[] {e, c[1]});
            // The last enabled network's id finds the configuration the task stored.
            WifiConfiguration conf = wifi.getWifiConfiguration(wifi.getLastEnabledNetwork().first);
            // As the cases show, the 10-character key is stored unquoted and the other WEP keys
            // are stored quoted. The label without WEP stores a null key and empty sets.
            assertEquals(c[0], c[2], conf.wepKeys[0] + " " + conf.allowedKeyManagement + " " + conf.allowedAuthAlgorithms);
            // The SSID is stored in quotes.
            assertEquals("\"Net\"", conf.SSID);
        }
    }
}
