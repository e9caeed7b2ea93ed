package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.galsara.MainActivity;
import com.galsara.R;

/**
 * Shows the current connection in MainActivity's title texts (action 3). Runs on the sticky
 * broadcast at registration and on each connectivity change; it reads the state, not the intent.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final MainActivity activity;
    public final int action;

    public ConnectivityReceiver(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        MainActivity main = this.activity;
        ConnectivityManager connectivityManager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            main.txtTitle.setText(R.string.connection_none);
            main.txtSubtitle.setText("");
        } else if (network.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // The SSID comes quoted when it is valid text.
            String ssid = wifiManager.getConnectionInfo().getSSID();
            main.txtTitle.setText(R.string.connection_wifi);
            main.txtSubtitle.setText(ssid == null ? "" : ssid.replace("\"", ""));
        } else {
            main.txtTitle.setText(R.string.connection_mobile);
            main.txtSubtitle.setText(network.getSubtypeName());
        }
    }
}
