package app.ads;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.text.format.Formatter;

import com.galsara.M_WifiAnalyzer;

import java.util.List;

/**
 * Reads the current Wi-Fi connection off the main thread, then fills the analyzer's text views.
 */
public final class WifiInfoTask extends AsyncTask {
    public final M_WifiAnalyzer analyzer;
    // SSID, BSSID, link speed, frequency, channel, RSSI, IP, MAC, security.
    public final String[] values = new String[9];

    public WifiInfoTask(M_WifiAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    // Channel number of a frequency in MHz (2.4, 5 and 6 GHz bands), 0 when it is none of them.
    private static int channelOf(int frequency) {
        if (frequency == 2484) {
            return 14;
        }
        if (frequency >= 2412 && frequency < 2484) {
            return (frequency - 2407) / 5;
        }
        if (frequency >= 5160 && frequency <= 5885) {
            return (frequency - 5000) / 5;
        }
        if (frequency >= 5955 && frequency <= 7115) {
            return (frequency - 5950) / 5;
        }
        return 0;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        WifiManager wifiManager = (WifiManager) this.analyzer.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        String bssid = info.getBSSID();
        // The security of the connection is the capabilities of the scanned network it is on.
        String security = "Unknown";
        List<ScanResult> results = wifiManager.getScanResults();
        for (int i = 0; results != null && i < results.size(); i++) {
            if (results.get(i).BSSID != null && results.get(i).BSSID.equalsIgnoreCase(bssid)) {
                security = results.get(i).capabilities;
            }
        }
        // getSSID() quotes a name that is text.
        this.values[0] = "SSID : " + info.getSSID().replace("\"", "");
        this.values[1] = "BSSID : " + bssid;
        this.values[2] = "Link speed : " + info.getLinkSpeed() + " Mbps";
        this.values[3] = "Frequency : " + info.getFrequency() + " MHz";
        this.values[4] = "Channel : " + channelOf(info.getFrequency());
        this.values[5] = "RSSI : " + info.getRssi() + " dBm";
        this.values[6] = "IP : " + Formatter.formatIpAddress(info.getIpAddress());
        this.values[7] = "MAC : " + info.getMacAddress();
        this.values[8] = "Security : " + security;
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        M_WifiAnalyzer activity = this.analyzer;
        activity.ssidText.setText(this.values[0]);
        activity.bssidText.setText(this.values[1]);
        activity.linkSpeedText.setText(this.values[2]);
        activity.frequencyText.setText(this.values[3]);
        activity.channelText.setText(this.values[4]);
        activity.rssiText.setText(this.values[5]);
        activity.ipText.setText(this.values[6]);
        activity.macText.setText(this.values[7]);
        activity.securityText.setText(this.values[8]);
        super.onPostExecute(obj);
    }
}
