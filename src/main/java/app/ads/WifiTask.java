/*
 * Runs background work for several screens in one AsyncTask, with the job picked by the mode set
 * at construction. Mode 0 joins a chosen Wi-Fi network and waits for the link. Mode 1 probes one
 * address of the local subnet per task. Modes 2 and 5 load per-app usage lists, and modes 3, 4, 6
 * and every other value build usage rows for the day, month, week and year screens. onPreExecute
 * shows a progress dialog and keeps it in payload, doInBackground fills fields on the target
 * screen, and onPostExecute binds those fields to adapters and charts and then dismisses the
 * dialog. Mode 1 instead chains a new task from each onPostExecute until the scan ends.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.galsara.M_ScannerOtherWifi;
import com.galsara.M_Whoisconnect;
import com.galsara.R;
import com.galsara.update15012024.L_AppUsageByday;
import com.galsara.update15012024.SortbyDay;
import com.galsara.update15012024.SortbyMonth;
import com.galsara.update15012024.Sortby_ListApplication;
import com.galsara.update15012024.Sortby_Weekly;
import com.galsara.update15012024.Sortby_Year;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.internal.measurement.b1_2;

import app.usage.AppUsageEntry;
import app.usage.ChartMarkerView;
import app.usage.RoundedBarRenderer;
import app.usage.TimeTotals;
import app.usage.UsageSummary;
import app.axis.LabelFormatter;
import app.axis.PeriodLabelFormatter;
import items.ItemClickListener;
import app.labels.IntLabelFormatter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.ArrayList;

/**
 * A raw AsyncTask, so params and the result are plain Objects that each mode casts. Mode 0 expects
 * a WifiEntry and a String key, and mode 1 returns a LabelValuePair or null. The other modes
 * return null and pass their results through target's fields. An instance runs once, as AsyncTask
 * requires, so mode 1 builds a fresh WifiTask for each address.
 */
public final class WifiTask extends AsyncTask {
    /**
     * Picks the branch in all three callbacks and the type that target is cast to: 0
     * M_ScannerOtherWifi, 1 M_Whoisconnect, 2 L_AppUsageByday, 3 SortbyDay, 4 SortbyMonth, 5
     * Sortby_ListApplication, 6 Sortby_Weekly, and any other value Sortby_Year. A target of
     * another type makes that cast throw ClassCastException.
     */
    public final int mode;
    /**
     * Declared as g.h, so every use casts it to the screen class that the mode names, and results
     * are written straight into that screen's fields.
     */
    public final g.h target;
    /**
     * Per-run slot. In every mode but 1 it holds the AlertDialog from onPreExecute, which
     * onPostExecute dismisses. In mode 1 it starts as "" and doInBackground replaces it with the
     * subnet prefix, which is used both to build addresses and for the status text.
     */
    public Object payload;

    /**
     * Mode 1 constructor, used once per address probe. The M_Whoisconnect screen holds localIp,
     * retryCount and isFirstLoad, which carry the scan position from one task to the next.
     */
    public WifiTask(M_Whoisconnect whoisconnect) {
        super();
        this.mode = 1;
        this.target = whoisconnect;
        this.payload = "";
    }

    /**
     * Runs off the UI thread. Only mode 1 can return something non-null. The other modes leave
     * their results in target fields, which onPostExecute reads once this returns, and
     * onPostExecute runs even when null comes back.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        Object obj;
        switch (this.mode) {
            case 0:
                // params[0] must be a WifiEntry and params[1] the key text. These casts sit
                // outside any try, so a wrong type or too few params throws here.
                WifiEntry wifiEntry = (WifiEntry) params[0];
                String pass = (String) params[1];
                M_ScannerOtherWifi m_ScannerOtherWifi = (M_ScannerOtherWifi) this.target;
                String networkSSID;
                try {
                    // A null wifiEntry throws here and ends the task with null. onPostExecute
                    // still refreshes the list and dismisses the dialog.
                    networkSSID = wifiEntry.ssid;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return null;
                }
                // The key itself is pass. A null security label throws inside the next try and
                // also ends the task early.
                String networkSecurity = wifiEntry.security;
                try {
                    WifiConfiguration conf = new WifiConfiguration();
                    // The SSID is wrapped in double quotes, so a network named Home is stored as
                    // "Home" with the quotes, which is the form WifiConfiguration takes for a text
                    // SSID.
                    conf.SSID = "\"" + networkSSID + "\"";
                    conf.status = WifiConfiguration.Status.ENABLED;
                    conf.priority = 40;
                    // Labels are compared in upper case and WEP is tested first. A label holding
                    // both, such as [WPA][WEP], takes the WEP branch, and a label with neither is
                    // set up as an open network.
                    if (networkSecurity.toUpperCase().contains("WEP")) {
                        Log.v("rht", "Configuring WEP");
                        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                        conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                        conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                        conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                        conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                        conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                        conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                        // A key of 10, 26 or 58 hex digits is stored raw as a hex key. Any other key
                        // is quoted so it is taken as ASCII text.
                        if ((pass.length() == 10 || pass.length() == 26 || pass.length() == 58) && pass.matches("^[0-9a-fA-F]+$")) {
                            conf.wepKeys[0] = pass;
                        } else {
                            conf.wepKeys[0] = "\"".concat(pass).concat("\"");
                        }
                        // Slot 0 is the only key filled, and it is also made the transmit key.
                        conf.wepTxKeyIndex = 0;
                    } else if (networkSecurity.toUpperCase().contains("WPA")) {
                        conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                        conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                        conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                        conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                        // The passphrase is always quoted, so it is taken as ASCII text. A key of
                        // secret1 is stored as "secret1" with the quotes.
                        conf.preSharedKey = "\"" + pass + "\"";
                    } else {
                        // No key management and no auth algorithms are set, and no key is stored,
                        // so pass is not used on this path.
                        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                        conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                        conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                        conf.allowedAuthAlgorithms.clear();
                        conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                        conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                    }
                    WifiManager wifiManager = (WifiManager) m_ScannerOtherWifi.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // addNetwork gives back the id of the new entry, and enableNetwork below uses
                    // that id.
                    int networkId = wifiManager.addNetwork(conf);
                    // The network in use is disabled before the new one is enabled, so the device
                    // leaves its current link. enableNetwork with true asks the platform to
                    // connect to networkId.
                    wifiManager.disableNetwork(wifiManager.getConnectionInfo().getNetworkId());
                    wifiManager.enableNetwork(networkId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                // Wait up to 30 seconds for the wifi connection to come up
                int c = 0;
                // Each pass sleeps one second before it checks, so the first check comes after
                // about one second and the last after about thirty. An exception from the sleep or
                // the lookups still counts as a pass, so the loop always ends.
                while (c < 30) {
                    try {
                        Thread.sleep(1000L);
                        // Only a connected wifi network ends the wait early. Timing out is not
                        // treated as an error: both paths reach onPostExecute.
                        NetworkInfo ni = ((ConnectivityManager) m_ScannerOtherWifi.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                        if (ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI && ni.isConnected()) {
                            WifiInfo wifiInfo = ((WifiManager) m_ScannerOtherWifi.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                            wifiInfo.getSSID();
                            break;
                        }
                        c++;
                    } catch (Exception e2) {
                        c++;
                    }
                }
                // Falls through to the final return null. onPostExecute refreshes the list whether
                // or not the link came up.
                break;
            case 1:
                M_Whoisconnect whoisconnect = (M_Whoisconnect) this.target;
                // The scan goes on only while get() returns the screen. If it returns null, the
                // task returns null without touching retryCount.
                Reference mContext = new WeakReference(whoisconnect);
                try {
                    if (((Context) mContext.get()) != null) {
                        this.payload = whoisconnect.localIp.substring(0, whoisconnect.localIp.lastIndexOf(".") + 1);
                        // retryCount is the host number of the last address probed and lives on
                        // the screen between tasks. Each run raises it by one, so the runs probe
                        // .1, .2 and on up to .255. The run that finds it already at 255 probes
                        // nothing and clears isFirstLoad, which stops the chain in onPostExecute.
                        if (whoisconnect.retryCount < 255) {
                            whoisconnect.retryCount++;
                            // The first address, ending in .1, is listed as Router without any
                            // reachability probe. A found row is handed to onPostExecute, which
                            // adds it on the UI thread, where the list view reads the list.
                            if (whoisconnect.retryCount == 1) {
                                return new LabelValuePair("Router", this.payload + "1");
                            } else {
                                String ip = (String) this.payload + whoisconnect.retryCount;
                                // getByName on a dotted address parses it without a DNS lookup.
                                // isReachable waits at most 100 ms, so a silent host costs about a
                                // tenth of a second per task.
                                InetAddress host = InetAddress.getByName(ip);
                                if (host.isReachable(100)) {
                                    // Reverse lookup for the row label. When no name is found,
                                    // getCanonicalHostName gives back the address text, so label
                                    // and value can both be the IP.
                                    String hostname = host.getCanonicalHostName();
                                    return new LabelValuePair(hostname, ip);
                                }
                            }
                        } else {
                            whoisconnect.isFirstLoad = false;
                        }
                    }
                    // Unreachable hosts, the end-of-scan run and a missing screen all return null,
                    // and onPostExecute adds no row for null.
                    return null;
                } catch (Exception e4) {
                    // An exception, for instance from a malformed address, drops to the final
                    // return null. If it came after the increment, retryCount has already moved
                    // on, so the next task probes the next address.
                    break;
                }
            case 2:
                L_AppUsageByday m_AppUsageByday = (L_AppUsageByday) this.target;
                ArrayList arrayList = m_AppUsageByday.usageItems;
                // A new list: the shown one belongs to the adapter, which the UI thread reads.
                if (arrayList != null && arrayList.size() > 0) {
                    m_AppUsageByday.usageItems = new ArrayList();
                }
                // viewMode 0 uses b1_2.wifiAppUsage and any other value uses
                // b1_2.mobileAppUsage, both over the same date range. The result replaces
                // usageItems.
                if (m_AppUsageByday.viewMode == 0) {
                    obj = b1_2.wifiAppUsage(m_AppUsageByday, m_AppUsageByday.startDateMillis, m_AppUsageByday.endDateMillis);
                } else {
                    obj = b1_2.mobileAppUsage(m_AppUsageByday, m_AppUsageByday.startDateMillis, m_AppUsageByday.endDateMillis);
                }
                // The cast requires the helper to return an ArrayList or null. onPostExecute wraps
                // whatever this field holds in a new AppUsageAdapter.
                m_AppUsageByday.usageItems = (ArrayList) obj;
                break;
            case 3:
                // Appends one UsageSummary to dayBuckets for each dayStats entry, in the same
                // order, and returns null. onPostExecute reads dayBuckets for both the list and
                // the chart. dayBuckets is not emptied here, so any rows already in it stay ahead
                // of the new ones.
                int i1 = 0;
                while (true) {
                    SortbyDay sortbyDay = (SortbyDay) this.target;
                    // The loop ends when i1 reaches dayStats.size(), so an empty dayStats adds
                    // nothing and the chart later gets zero bars.
                    if (i1 < sortbyDay.dayStats.size()) {
                        ArrayList<UsageSummary> arrayList2 = sortbyDay.dayBuckets;
                        AppUsageEntry entry = (AppUsageEntry) sortbyDay.dayStats.get(i1);
                        // Both helpers take the entry's startMillis and endMillis. The mobile
                        // totals fill mobileRx and mobileTx, the Wi-Fi totals wifiRx and wifiTx.
                        TimeTotals mobileTotals = b1_2.mobileTotals(sortbyDay, entry.startMillis, entry.endMillis);
                        TimeTotals wifiTotals = b1_2.wifiTotals(sortbyDay, entry.startMillis, entry.endMillis);
                        UsageSummary usageSummary = new UsageSummary();
                        usageSummary.label = entry.label;
                        usageSummary.mobileRx = mobileTotals.rxBytes;
                        usageSummary.mobileTx = mobileTotals.txBytes;
                        usageSummary.wifiRx = wifiTotals.rxBytes;
                        usageSummary.wifiTx = wifiTotals.txBytes;
                        // The raw startMillis and endMillis values are also kept as text in
                        // startDate and endDate.
                        usageSummary.startDate = "" + entry.startMillis;
                        usageSummary.endDate = "" + entry.endMillis;
                        arrayList2.add(usageSummary);
                        i1++;
                    } else {
                        break;
                    }
                }
                return null;
            case 4:
                // Walks periods by index so that labels, which runs parallel to periods, can be
                // blanked at the same index. labels must be at least as long as periods.
                int index = 0;
                while (true) {
                    SortbyMonth m_monthall = (SortbyMonth) this.target;
                    if (index < m_monthall.periods.size()) {
                        // A period is kept only when its built entry has non-zero mobileRx or
                        // wifiRx, so all-zero periods appear in neither the list nor the chart, nor
                        // their x-axis labels. The object added comes from a separate buildBarEntry
                        // call, not from the one tested.
                        if (m_monthall.buildBarEntry(m_monthall.periods.get(index)).mobileRx.longValue() != 0L || m_monthall.buildBarEntry(m_monthall.periods.get(index)).wifiRx.longValue() != 0L) {
                            m_monthall.extras.add(m_monthall.buildBarEntry(m_monthall.periods.get(index)));
                        } else {
                            // The label is nulled rather than removed, so later indexes still
                            // match periods during the loop. Removing it here would shift every
                            // later label down by one.
                            m_monthall.labels.set(index, null);
                        }
                        index++;
                    } else {
                        // The labels of the dropped periods go too, so each bar keeps its own.
                        m_monthall.labels.removeAll(java.util.Collections.singleton(null));
                        // For example, with periods A, B and C where only B is all zero, extras
                        // gains the entries for A and C, and labels goes from a, null, c to a, c,
                        // so bar 1 is labelled c. extras is appended to, not cleared.
                        return null;
                    }
                }
            case 5:
                Sortby_ListApplication sortby_ListApplication = (Sortby_ListApplication) this.target;
                ArrayList arrayList3 = sortby_ListApplication.items;
                // As in mode 2, the shown list is left to its adapter.
                if (arrayList3 != null && arrayList3.size() > 0) {
                    sortby_ListApplication.items = new ArrayList();
                }
                // listMode 0 uses b1_2.wifiAppUsage and any other value uses
                // b1_2.mobileAppUsage, over dateStart to dateEnd.
                if (sortby_ListApplication.listMode == 0) {
                    obj = b1_2.wifiAppUsage(sortby_ListApplication, sortby_ListApplication.dateStart, sortby_ListApplication.dateEnd);
                } else {
                    obj = b1_2.mobileAppUsage(sortby_ListApplication, sortby_ListApplication.dateStart, sortby_ListApplication.dateEnd);
                }
                // Replaces items with the helper's list, which onPostExecute wraps in a new
                // AppUsageAdapter.
                sortby_ListApplication.items = (ArrayList) obj;
                break;
            case 6:
                int number = 0;
                while (true) {
                    Sortby_Weekly m_WeeklyGraph = (Sortby_Weekly) this.target;
                    if (number < m_WeeklyGraph.periods.size()) {
                        // Same filter as the monthly mode, over Sortby_Weekly's periods, extras
                        // and labels. A period is kept when its built entry has non-zero mobileRx
                        // or wifiRx, and otherwise its label is nulled at the same index.
                        if (m_WeeklyGraph.buildBarEntry(m_WeeklyGraph.periods.get(number)).mobileRx.longValue() != 0L || m_WeeklyGraph.buildBarEntry(m_WeeklyGraph.periods.get(number)).wifiRx.longValue() != 0L) {
                            m_WeeklyGraph.extras.add(m_WeeklyGraph.buildBarEntry(m_WeeklyGraph.periods.get(number)));
                        } else {
                            m_WeeklyGraph.labels.set(number, null);
                        }
                        number++;
                    } else {
                        // The labels of the dropped periods go too, so each bar keeps its own.
                        m_WeeklyGraph.labels.removeAll(java.util.Collections.singleton(null));
                        return null;
                    }
                }
            // Reached by any mode other than 0 to 6. It runs the same filter as modes 4 and 6 on
            // Sortby_Year's periods, extras and labels.
            default:
                int i = 0;
                while (true) {
                    Sortby_Year m_yearall = (Sortby_Year) this.target;
                    if (i < m_yearall.periods.size()) {
                        if (m_yearall.buildBarEntry(m_yearall.periods.get(i)).mobileRx.longValue() != 0L || m_yearall.buildBarEntry(m_yearall.periods.get(i)).wifiRx.longValue() != 0L) {
                            m_yearall.extras.add(m_yearall.buildBarEntry(m_yearall.periods.get(i)));
                        } else {
                            m_yearall.labels.set(i, null);
                        }
                        i++;
                    } else {
                        // The labels of the dropped periods go too, so each bar keeps its own.
                        m_yearall.labels.removeAll(java.util.Collections.singleton(null));
                        return null;
                    }
                }
        }
        // Reached by modes 0, 2 and 5, and by a caught exception in mode 1.
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground, including when it returned null. Mode 1 adds a
     * row and may start the next probe, and mode 0 refreshes the Wi-Fi list. The remaining modes
     * bind the target's freshly filled fields to new adapters, and some also to a bar chart. Every
     * mode but 1 ends by dismissing the dialog in payload.
     */
    @Override
    public final void onPostExecute(Object obj) {
        g.h activityBase = this.target;
        switch (this.mode) {

            case 1:
                M_Whoisconnect whoisconnect = (M_Whoisconnect) activityBase;
                // Only a found host adds a row, but the adapter is notified either way.
                if (obj != null) {
                    whoisconnect.networks.add(obj);
                }
                whoisconnect.networkAdapter.notifyDataSetChanged();
                whoisconnect.statusText.setText((String) this.payload + whoisconnect.retryCount);
                if (whoisconnect.isFirstLoad) {
                    // Starts the next probe. Each task probes one address, so a full scan is a
                    // chain of up to 256 tasks. Each new task starts only in the previous one's
                    // onPostExecute, which keeps the retryCount changes in order.
                    new WifiTask(whoisconnect).execute(new Void[0]);
                } else {
                    // Scan finished: the ad container is hidden, a toast is shown and no further
                    // task is started.
                    whoisconnect.adContainer.setVisibility(View.GONE);
                    Toast.makeText(whoisconnect, "Finish Scanning !", Toast.LENGTH_SHORT).show();
                }
                super.onPostExecute(obj);
                break;
            case 0:
                ((M_ScannerOtherWifi) activityBase).refreshWifiList();
                ((AlertDialog) this.payload).dismiss();
                super.onPostExecute((Void) obj);
                break;
            case 2:
                L_AppUsageByday m_AppUsageByday = (L_AppUsageByday) activityBase;
                // A new adapter is built on each run over the list that doInBackground put in
                // usageItems, so the view shows that list rather than the previous one.
                AppUsageAdapter appUsageAdapter = new AppUsageAdapter(m_AppUsageByday, m_AppUsageByday.usageItems);
                m_AppUsageByday.usageAdapter = appUsageAdapter;
                m_AppUsageByday.usageList.setAdapter(appUsageAdapter);
                m_AppUsageByday.usageAdapter.notifyDataSetChanged();
                m_AppUsageByday.usageList.setOnItemClickListener(new ItemClickListener(this, 2));
                ((AlertDialog) this.payload).dismiss();
                super.onPostExecute((Void) obj);
                break;
            case 3: {
                SortbyDay m_dayall = (SortbyDay) activityBase;
                // dayBuckets feeds both this adapter and the bars below, so list row i and bar i
                // come from the same UsageSummary.
                RowAdapter rowAdapter = new RowAdapter(m_dayall, m_dayall.dayBuckets);
                m_dayall.rowAdapter = rowAdapter;
                m_dayall.dayList.setAdapter(rowAdapter);
                m_dayall.rowAdapter.notifyDataSetChanged();
                final ItemClickListener day = new ItemClickListener(this, 3);
                m_dayall.dayList.setOnItemClickListener(day);
                // The chart view is looked up again on every run and stored on the screen before
                // it is configured.
                m_dayall.dayChart = m_dayall.findViewById(R.id.total_chart);
                m_dayall.dayChart.setRenderer(new RoundedBarRenderer(m_dayall.dayChart, m_dayall.dayChart.getAnimator(), m_dayall.dayChart.getViewPortHandler()));
                m_dayall.dayChart.getDescription().a = false;
                m_dayall.dayChart.setPinchZoom(false);
                m_dayall.dayChart.setDrawBarShadow(false);
                m_dayall.dayChart.setDrawGridBackground(false);
                m_dayall.dayChart.setTouchEnabled(false);
                m_dayall.dayChart.setDragEnabled(true);
                m_dayall.dayChart.setScaleEnabled(false);
                final ChartMarkerView mv = new ChartMarkerView(m_dayall);
                mv.setChartView(m_dayall.dayChart);
                m_dayall.dayChart.setMarker(mv);
                U0.e l = m_dayall.dayChart.getLegend();
                l.h = 3;
                l.g = 1;
                l.i = 1;
                l.j = false;
                U0.h xl = m_dayall.dayChart.getXAxis();
                xl.p = 1.0f;
                xl.q = true;
                xl.u = true;
                xl.E = 2;
                // The x-axis labels come from dayLabels, which doInBackground does not change.
                // They line up with the bars only if dayLabels follows the order of dayStats.
                xl.f = new LabelFormatter(m_dayall.dayLabels);
                U0.a_2 leftAxis = m_dayall.dayChart.getAxisLeft();
                leftAxis.f = new W0.d_2();
                leftAxis.r = false;
                leftAxis.f(0.0f);
                leftAxis.f = new IntLabelFormatter(12);
                U0.a_2 rightAxis = m_dayall.dayChart.getAxisRight();
                rightAxis.a = false;
                // One pair of bars per UsageSummary at x = position, so position 0 holds the first
                // day's mobile and Wi-Fi totals.
                int size = m_dayall.dayBuckets.size();
                ArrayList yVals1 = new ArrayList<>();
                ArrayList yVals2 = new ArrayList<>();
                for (int position = 0; position < size; position++) {
                    UsageSummary s = (UsageSummary) m_dayall.dayBuckets.get(position);
                    // Each bar height is receive plus transmit for that network type, passed
                    // through b1_2.toMegabytes before being used as a float.
                    long mobile = s.mobileRx + s.mobileTx;
                    long wifi = s.wifiRx + s.wifiTx;
                    // For example, mobileRx 3000 and mobileTx 1000 give mobile 4000, and the bar
                    // at x = position gets b1_2.toMegabytes(4000).
                    yVals1.add(new V0.c_2(position, b1_2.toMegabytes(mobile)));
                    yVals2.add(new V0.c_2(position, b1_2.toMegabytes(wifi)));
                }
                // A chart with no data, or whose data reports c() of zero or less, gets two new
                // V0.b_2 objects: first mobile with yVals1, then Wi-Fi with yVals2. Otherwise the
                // else branch gives yVals1 to b(0) and yVals2 to b(1), in that same order, and
                // calls a() and then the chart's d().
                if (m_dayall.dayChart.getData() == null || ((V0.a_2) m_dayall.dayChart.getData()).c() <= 0) {
                    V0.b_2 m_date1 = new V0.b_2(m_dayall.getResources().getString(R.string.mobile_data), yVals1);
                    m_date1.j(Color.parseColor("#034aa3"));
                    V0.b_2 m_date2 = new V0.b_2(m_dayall.getResources().getString(R.string.wifi_data), yVals2);
                    m_date2.j(Color.parseColor("#ff1ff7"));
                    V0.a_2 data = new V0.a_2(m_date1, m_date2);
                    data.h(new W0.d_2());
                    m_dayall.dayChart.setData(data);
                } else {
                    ((V0.b_2) ((V0.a_2) m_dayall.dayChart.getData()).b(0)).k(yVals1);
                    ((V0.b_2) ((V0.a_2) m_dayall.dayChart.getData()).b(1)).k(yVals2);
                    ((V0.a_2) m_dayall.dayChart.getData()).a();
                    m_dayall.dayChart.d();
                }
                m_dayall.dayChart.getBarData().j = 0.4f;
                m_dayall.dayChart.getXAxis().f(0.0f);
                // The upper x bound scales with size, so an empty dayBuckets passes 0 to both f
                // and e.
                m_dayall.dayChart.getXAxis().e(0.0f + (m_dayall.dayChart.getBarData().i() * ((float) size)));
                m_dayall.dayChart.j(0.0f);
                m_dayall.dayChart.invalidate();
                ((AlertDialog) this.payload).dismiss();
                super.onPostExecute((Void) obj);
                break;
            }
            // Same list-and-chart build as the day mode, but over extras and labels, with
            // PeriodLabelFormatter(13) on the left axis.
            case 4: {
                SortbyMonth m_monthall = (SortbyMonth) activityBase;
                RowAdapter rowAdapter2 = new RowAdapter(m_monthall, m_monthall.extras);
                m_monthall.rowAdapter = rowAdapter2;
                m_monthall.listView.setAdapter(rowAdapter2);
                m_monthall.rowAdapter.notifyDataSetChanged();
                final ItemClickListener day = new ItemClickListener(this, 4);
                m_monthall.listView.setOnItemClickListener(day);
                m_monthall.chart = m_monthall.findViewById(R.id.total_chart);
                m_monthall.chart.setRenderer(new RoundedBarRenderer(m_monthall.chart, m_monthall.chart.getAnimator(), m_monthall.chart.getViewPortHandler()));
                m_monthall.chart.getDescription().a = false;
                m_monthall.chart.setPinchZoom(false);
                m_monthall.chart.setDrawBarShadow(false);
                m_monthall.chart.setDrawGridBackground(false);
                m_monthall.chart.setTouchEnabled(false);
                m_monthall.chart.setDragEnabled(true);
                m_monthall.chart.setScaleEnabled(false);
                final ChartMarkerView mv = new ChartMarkerView(m_monthall);
                mv.setChartView(m_monthall.chart);
                m_monthall.chart.setMarker(mv);
                U0.e l = m_monthall.chart.getLegend();
                l.h = 3;
                l.g = 1;
                l.i = 1;
                l.j = false;
                U0.h xl = m_monthall.chart.getXAxis();
                xl.p = 1.0f;
                xl.q = true;
                xl.u = true;
                xl.E = 2;
                // labels was compacted alongside extras in doInBackground, so label i names list
                // row i and bar i.
                xl.f = new LabelFormatter(m_monthall.labels);
                U0.a_2 leftAxis = m_monthall.chart.getAxisLeft();
                leftAxis.f = new W0.d_2();
                leftAxis.r = false;
                leftAxis.f(0.0f);
                leftAxis.f = new PeriodLabelFormatter(13);
                U0.a_2 rightAxis = m_monthall.chart.getAxisRight();
                rightAxis.a = false;
                // extras holds only the periods kept by the filter, so all-zero periods get no bar
                // and no row.
                int size = m_monthall.extras.size();
                ArrayList yVals1 = new ArrayList<>();
                ArrayList yVals2 = new ArrayList<>();
                for (int position = 0; position < size; position++) {
                    UsageSummary s = (UsageSummary) m_monthall.extras.get(position);
                    long mobile = s.mobileRx + s.mobileTx;
                    long wifi = s.wifiRx + s.wifiTx;
                    yVals1.add(new V0.c_2(position, b1_2.toMegabytes(mobile)));
                    yVals2.add(new V0.c_2(position, b1_2.toMegabytes(wifi)));
                }
                if (m_monthall.chart.getData() == null || ((V0.a_2) m_monthall.chart.getData()).c() <= 0) {
                    V0.b_2 m_date1 = new V0.b_2(m_monthall.getResources().getString(R.string.mobile_data), yVals1);
                    m_date1.j(Color.parseColor("#034aa3"));
                    V0.b_2 m_date2 = new V0.b_2(m_monthall.getResources().getString(R.string.wifi_data), yVals2);
                    m_date2.j(Color.parseColor("#ff1ff7"));
                    V0.a_2 data = new V0.a_2(m_date1, m_date2);
                    data.h(new W0.d_2());
                    m_monthall.chart.setData(data);
                } else {
                    ((V0.b_2) ((V0.a_2) m_monthall.chart.getData()).b(0)).k(yVals1);
                    ((V0.b_2) ((V0.a_2) m_monthall.chart.getData()).b(1)).k(yVals2);
                    ((V0.a_2) m_monthall.chart.getData()).a();
                    m_monthall.chart.d();
                }
                m_monthall.chart.getBarData().j = 0.4f;
                m_monthall.chart.getXAxis().f(0.0f);
                m_monthall.chart.getXAxis().e(0.0f + (m_monthall.chart.getBarData().i() * ((float) size)));
                m_monthall.chart.j(0.0f);
                m_monthall.chart.invalidate();
                ((AlertDialog) this.payload).dismiss();
                super.onPostExecute((Void) obj);
                break;
            }
            case 5:
                Sortby_ListApplication m_AppUsageByApp = (Sortby_ListApplication) activityBase;
                // Mirrors mode 2, using items, adapter and appList.
                AppUsageAdapter appUsageAdapter2 = new AppUsageAdapter(m_AppUsageByApp, m_AppUsageByApp.items);
                m_AppUsageByApp.adapter = appUsageAdapter2;
                m_AppUsageByApp.appList.setAdapter(appUsageAdapter2);
                m_AppUsageByApp.adapter.notifyDataSetChanged();
                m_AppUsageByApp.appList.setOnItemClickListener(new ItemClickListener(this, 5));
                ((AlertDialog) this.payload).dismiss();
                super.onPostExecute((Void) obj);
                break;
            // Same build as the monthly mode over Sortby_Weekly's extras and labels, with
            // IntLabelFormatter(13) on the left axis.
            case 6: {
                Sortby_Weekly m_WeeklyGraph = (Sortby_Weekly) activityBase;
                RowAdapter rowAdapter3 = new RowAdapter(m_WeeklyGraph, m_WeeklyGraph.extras);
                m_WeeklyGraph.rowAdapter = rowAdapter3;
                m_WeeklyGraph.listView.setAdapter(rowAdapter3);
                m_WeeklyGraph.rowAdapter.notifyDataSetChanged();
                m_WeeklyGraph.listView.setOnItemClickListener(new ItemClickListener(this, 6));
                m_WeeklyGraph.chart = m_WeeklyGraph.findViewById(R.id.total_chart);
                m_WeeklyGraph.chart.setRenderer(new RoundedBarRenderer(m_WeeklyGraph.chart, m_WeeklyGraph.chart.getAnimator(), m_WeeklyGraph.chart.getViewPortHandler()));
                m_WeeklyGraph.chart.getDescription().a = false;
                m_WeeklyGraph.chart.setPinchZoom(false);
                m_WeeklyGraph.chart.setDrawBarShadow(false);
                m_WeeklyGraph.chart.setDrawGridBackground(false);
                m_WeeklyGraph.chart.setTouchEnabled(false);
                m_WeeklyGraph.chart.setDragEnabled(true);
                m_WeeklyGraph.chart.setScaleEnabled(false);
                final ChartMarkerView mv = new ChartMarkerView(m_WeeklyGraph);
                mv.setChartView(m_WeeklyGraph.chart);
                m_WeeklyGraph.chart.setMarker(mv);
                U0.e l = m_WeeklyGraph.chart.getLegend();
                l.h = 3;
                l.g = 1;
                l.i = 1;
                l.j = false;
                U0.h xl = m_WeeklyGraph.chart.getXAxis();
                xl.p = 1.0f;
                xl.q = true;
                xl.u = true;
                xl.E = 2;
                // labels was compacted alongside extras in doInBackground, so index i names bar i.
                xl.f = new LabelFormatter(m_WeeklyGraph.labels);
                U0.a_2 leftAxis = m_WeeklyGraph.chart.getAxisLeft();
                leftAxis.f = new W0.d_2();
                leftAxis.r = false;
                leftAxis.f(0.0f);
                leftAxis.f = new IntLabelFormatter(13);
                U0.a_2 rightAxis = m_WeeklyGraph.chart.getAxisRight();
                rightAxis.a = false;
                int size = m_WeeklyGraph.extras.size();
                ArrayList yVals1 = new ArrayList<>();
                ArrayList yVals2 = new ArrayList<>();
                for (int position = 0; position < size; position++) {
                    UsageSummary s = (UsageSummary) m_WeeklyGraph.extras.get(position);
                    long mobile = s.mobileRx + s.mobileTx;
                    long wifi = s.wifiRx + s.wifiTx;
                    yVals1.add(new V0.c_2(position, b1_2.toMegabytes(mobile)));
                    yVals2.add(new V0.c_2(position, b1_2.toMegabytes(wifi)));
                }
                if (m_WeeklyGraph.chart.getData() == null || ((V0.a_2) m_WeeklyGraph.chart.getData()).c() <= 0) {
                    V0.b_2 m_date1 = new V0.b_2(m_WeeklyGraph.getResources().getString(R.string.mobile_data), yVals1);
                    m_date1.j(Color.parseColor("#034aa3"));
                    V0.b_2 m_date2 = new V0.b_2(m_WeeklyGraph.getResources().getString(R.string.wifi_data), yVals2);
                    m_date2.j(Color.parseColor("#ff1ff7"));
                    V0.a_2 data = new V0.a_2(m_date1, m_date2);
                    data.h(new W0.d_2());
                    m_WeeklyGraph.chart.setData(data);
                } else {
                    ((V0.b_2) ((V0.a_2) m_WeeklyGraph.chart.getData()).b(0)).k(yVals1);
                    ((V0.b_2) ((V0.a_2) m_WeeklyGraph.chart.getData()).b(1)).k(yVals2);
                    ((V0.a_2) m_WeeklyGraph.chart.getData()).a();
                    m_WeeklyGraph.chart.d();
                }
                m_WeeklyGraph.chart.getBarData().j = 0.4f;
                m_WeeklyGraph.chart.getXAxis().f(0.0f);
                m_WeeklyGraph.chart.getXAxis().e(0.0f + (m_WeeklyGraph.chart.getBarData().i() * ((float) size)));
                m_WeeklyGraph.chart.j(0.0f);
                m_WeeklyGraph.chart.invalidate();
                ((AlertDialog) this.payload).dismiss();
                super.onPostExecute((Void) obj);
                break;
            }
            // Reached by any mode other than 0 to 6. It runs the same build over Sortby_Year's
            // extras and labels, with PeriodLabelFormatter(14) on the left axis and 7 passed to
            // ItemClickListener.
            default: {
                Sortby_Year m_yearall = (Sortby_Year) activityBase;
                RowAdapter rowAdapter4 = new RowAdapter(m_yearall, m_yearall.extras);
                m_yearall.rowAdapter = rowAdapter4;
                m_yearall.listView.setAdapter(rowAdapter4);
                m_yearall.rowAdapter.notifyDataSetChanged();
                m_yearall.listView.setOnItemClickListener(new ItemClickListener(this, 7));
                m_yearall.chart = m_yearall.findViewById(R.id.total_chart);
                m_yearall.chart.setRenderer(new RoundedBarRenderer(m_yearall.chart, m_yearall.chart.getAnimator(), m_yearall.chart.getViewPortHandler()));
                m_yearall.chart.getDescription().a = false;
                m_yearall.chart.setPinchZoom(false);
                m_yearall.chart.setDrawBarShadow(false);
                m_yearall.chart.setDrawGridBackground(false);
                m_yearall.chart.setTouchEnabled(false);
                m_yearall.chart.setDragEnabled(true);
                m_yearall.chart.setScaleEnabled(false);
                final ChartMarkerView mv = new ChartMarkerView(m_yearall);
                mv.setChartView(m_yearall.chart);
                m_yearall.chart.setMarker(mv);
                U0.e l = m_yearall.chart.getLegend();
                l.h = 3;
                l.g = 1;
                l.i = 1;
                l.j = false;
                U0.h xl = m_yearall.chart.getXAxis();
                xl.p = 1.0f;
                xl.q = true;
                xl.u = true;
                xl.E = 2;
                xl.f = new LabelFormatter(m_yearall.labels);
                U0.a_2 leftAxis = m_yearall.chart.getAxisLeft();
                leftAxis.f = new W0.d_2();
                leftAxis.r = false;
                leftAxis.f(0.0f);
                leftAxis.f = new PeriodLabelFormatter(14);
                U0.a_2 rightAxis = m_yearall.chart.getAxisRight();
                rightAxis.a = false;
                int size = m_yearall.extras.size();
                ArrayList yVals1 = new ArrayList<>();
                ArrayList yVals2 = new ArrayList<>();
                for (int position = 0; position < size; position++) {
                    UsageSummary s = (UsageSummary) m_yearall.extras.get(position);
                    // Receive plus transmit per network type, as in the other chart modes.
                    long mobile = s.mobileRx + s.mobileTx;
                    long wifi = s.wifiRx + s.wifiTx;
                    yVals1.add(new V0.c_2(position, b1_2.toMegabytes(mobile)));
                    yVals2.add(new V0.c_2(position, b1_2.toMegabytes(wifi)));
                }
                if (m_yearall.chart.getData() == null || ((V0.a_2) m_yearall.chart.getData()).c() <= 0) {
                    V0.b_2 m_date1 = new V0.b_2(m_yearall.getResources().getString(R.string.mobile_data), yVals1);
                    m_date1.j(Color.parseColor("#034aa3"));
                    V0.b_2 m_date2 = new V0.b_2(m_yearall.getResources().getString(R.string.wifi_data), yVals2);
                    m_date2.j(Color.parseColor("#ff1ff7"));
                    V0.a_2 data = new V0.a_2(m_date1, m_date2);
                    data.h(new W0.d_2());
                    m_yearall.chart.setData(data);
                } else {
                    ((V0.b_2) ((V0.a_2) m_yearall.chart.getData()).b(0)).k(yVals1);
                    ((V0.b_2) ((V0.a_2) m_yearall.chart.getData()).b(1)).k(yVals2);
                    ((V0.a_2) m_yearall.chart.getData()).a();
                    m_yearall.chart.d();
                }
                m_yearall.chart.getBarData().j = 0.4f;
                m_yearall.chart.getXAxis().f(0.0f);
                // With an empty extras the upper x bound here is 0 as well.
                m_yearall.chart.getXAxis().e(0.0f + (m_yearall.chart.getBarData().i() * ((float) size)));
                m_yearall.chart.j(0.0f);
                m_yearall.chart.invalidate();
                ((AlertDialog) this.payload).dismiss();
                super.onPostExecute((Void) obj);
                break;
            }
        }
    }

    /**
     * Runs on the UI thread before doInBackground, so the dialog is on screen for the whole
     * background job. For every mode but 1 this is the first cast of target, so a mismatched mode
     * and target fails here.
     */
    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                // Every mode but 1 gets its dialog from b1_2.showProgressDialog, and onPostExecute
                // casts it to AlertDialog.
                this.payload = b1_2.showProgressDialog((M_ScannerOtherWifi) this.target);
                super.onPreExecute();
                return;
            // No dialog is shown, so payload keeps its constructor value until doInBackground
            // stores the prefix.
            case 1:
                super.onPreExecute();
                return;
            case 2:
                this.payload = b1_2.showProgressDialog((L_AppUsageByday) this.target);
                super.onPreExecute();
                return;
            case 3:
                this.payload = b1_2.showProgressDialog((SortbyDay) this.target);
                super.onPreExecute();
                return;
            case 4:
                this.payload = b1_2.showProgressDialog((SortbyMonth) this.target);
                super.onPreExecute();
                return;
            case 5:
                this.payload = b1_2.showProgressDialog((Sortby_ListApplication) this.target);
                super.onPreExecute();
                return;
            case 6:
                this.payload = b1_2.showProgressDialog((Sortby_Weekly) this.target);
                super.onPreExecute();
                return;
            // Any mode outside 0 to 6 lands here, matching the default branches of the other two
            // callbacks.
            default:
                this.payload = b1_2.showProgressDialog((Sortby_Year) this.target);
                super.onPreExecute();
                return;
        }
    }

    /**
     * General constructor. i selects the branch and the type target must have, and payload stays
     * null until onPreExecute stores the dialog. Built with mode 1, payload stays null rather than
     * "" until doInBackground sets the prefix.
     */
    public WifiTask(g.h activityBase, int i) {
        super();
        this.mode = i;
        this.target = activityBase;
        this.payload = null;
    }
}
