/*
 * Looks up public IP details for M_InternetMonitor in the background and shows them in its info
 * views. onPreExecute opens a progress dialog. doInBackground reads the DHCP gateway and the JSON
 * lookup reply into results. onPostExecute runs on the UI thread after doInBackground returns: it
 * copies results into infoViews by position, wires the map button, and dismisses the dialog.
 * results and gatewayIp are the state that carries data from the background step to the UI step.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.text.format.Formatter;
import android.widget.TextView;

import com.galsara.M_InternetMonitor;
import com.galsara.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;

import org.json.JSONObject;

import common.ActionClickListener;

public final class IpInfoTask extends AsyncTask {
    public AlertDialog progressDialog;
    /**
     * Flat list of strings read by position: the lookup fields first, then the gateway last.
     */
    public final ArrayList results = new ArrayList();
    /**
     * The gateway in dotted text, filled in before the network call so it is known even when the
     * lookup fails.
     */
    public String gatewayIp = "";
    public final M_InternetMonitor monitor;

    public IpInfoTask(M_InternetMonitor monitor) {
        this.monitor = monitor;
    }

    // Collects the public IP details line by line, then appends the gateway address.
    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        // Each JSON line adds eleven strings in a fixed order, status through query, a missing key
        // as an empty one. If the request fails, eleven empty strings stand in for them, so the
        // gateway, always added last, keeps its place.
        ArrayList resultList = this.results;
        // formatIpAddress turns the int gateway address that DhcpInfo gives into dotted-quad text.
        gatewayIp = Formatter.formatIpAddress(((WifiManager) this.monitor.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo().gateway);
        D4.b_2 client = new D4.g_2();
        p4.a_2 request = new p4.a_2();
        try {
            request.r = new URI("http://ip-api.com/json");
            J4.f_2 response = client.g(request);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(response.r.k()));
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    // A line that is not valid JSON throws here, before any of its fields are
                    // added, which ends the loop and keeps the entries from earlier lines.
                    JSONObject jsonObject = new JSONObject(line);
                    resultList.add(jsonObject.optString("status"));
                    resultList.add(jsonObject.optString("country"));
                    resultList.add(jsonObject.optString("countryCode"));
                    resultList.add(jsonObject.optString("regionName"));
                    resultList.add(jsonObject.optString("city"));
                    resultList.add(jsonObject.optString("lat"));
                    resultList.add(jsonObject.optString("lon"));
                    resultList.add(jsonObject.optString("timezone"));
                    resultList.add(jsonObject.optString("isp"));
                    resultList.add(jsonObject.optString("as"));
                    resultList.add(jsonObject.optString("query"));
                } else {
                    break;
                }
            }
            bufferedReader.close();
        } catch (Exception ignored) {
        }
        // With one JSON line the gateway lands at index 11; if several lines arrive, it follows
        // all of them.
        while (resultList.size() < 11) {
            resultList.add("");
        }
        resultList.add(this.gatewayIp);
        // Returns null, so onPostExecute receives nothing and reads everything from results.
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        Void result = (Void) obj;
        int index = 0;
        while (true) {
            M_InternetMonitor activity = this.monitor;
            // Views are filled by index. results holds at least infoViews.size() entries.
            if (index < activity.infoViews.size()) {
                ((TextView) activity.infoViews.get(index)).setText((CharSequence) this.results.get(index));
                index++;
            } else {
                // The map button is wired only here, after the lookup, with this task as its
                // source and action 2.
                activity.findViewById(R.id.btnopenmap).setOnClickListener(new ActionClickListener(this, 2));
                // progressDialog was set in onPreExecute, which AsyncTask runs before
                // doInBackground, so it is already assigned when this line runs.
                this.progressDialog.dismiss();
                super.onPostExecute(result);
                return;
            }
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        // The dialog is kept in a field so onPostExecute can dismiss it when the views are filled.
        this.progressDialog = com.google.android.gms.internal.measurement.b1_2.showProgressDialog(this.monitor);
        super.onPreExecute();
    }
}
