/*
 * Loads one app's mobile and Wi-Fi traffic for a date range in the background and fills the host
 * screen with it; mode selects which of two activity classes host is cast to. onPreExecute shows a
 * progress dialog. doInBackground fetches rx and tx totals through b1_2, stores them on the host,
 * and computes totals, percentages and the app icon into this task's fields. onPostExecute writes
 * those values to views and dismisses the dialog, so each step depends on the one before.
 */
package app.usage;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsara.update15012024.N_AppDataUsageByDate;
import com.galsara.R;
import com.galsara.update15012024.Sortby_AppUsageByTime;
import com.google.android.gms.internal.measurement.b1_2;

import g.h;

import java.text.SimpleDateFormat;

public final class UsageLoadTask extends AsyncTask<Void, Void, Void> {

    public final int mode;          // 0 for N_AppDataUsageByDate, any other value for Sortby_AppUsageByTime
    /**
     * Cast to the class named by mode in every callback; the host's date, uid and package fields
     * are read, and its traffic fields written, from the background thread.
     */
    public final h host;

    public AlertDialog progressDialog = null;

    // results
    public int percentFirst;
    public int percentSecond;
    /**
     * The three totals swap roles by mode: in mode 0 firstTotal is mobile, secondTotal is Wi-Fi
     * and totalTime is their sum; otherwise totalTime is mobile, firstTotal is Wi-Fi and
     * secondTotal is the sum. percentFirst is the mobile share and percentSecond the Wi-Fi share
     * in both modes.
     */
    public long firstTotal = 0L;
    public long secondTotal = 0L;
    public long totalTime = 0L;
    public Drawable appIcon = null;

    public UsageLoadTask(h context, int mode) {
        this.mode = mode;
        this.host = context;
    }

    @Override
    public final void onPreExecute() {
        if (mode == 0) {
            progressDialog = b1_2.showProgressDialog((N_AppDataUsageByDate) this.host);
        } else {
            progressDialog = b1_2.showProgressDialog((Sortby_AppUsageByTime) this.host);
        }
        super.onPreExecute();
    }

    @Override
    public final Void doInBackground(Void... params) {
        if (mode == 0) {
            N_AppDataUsageByDate activity = (N_AppDataUsageByDate) host;

            TimeTotals mobileTotals = b1_2.appMobileTotals(activity, activity.startDateMillis, activity.endDateMillis, activity.appUid);
            activity.mobileRxBytes = mobileTotals.rxBytes;
            activity.mobileTxBytes = mobileTotals.txBytes;
            firstTotal = activity.mobileRxBytes + activity.mobileTxBytes;

            TimeTotals wifiTotals = b1_2.appWifiTotals(activity, activity.startDateMillis, activity.endDateMillis, activity.appUid);
            activity.wifiRxBytes = wifiTotals.rxBytes;
            activity.wifiTxBytes = wifiTotals.txBytes;
            secondTotal = activity.wifiRxBytes + activity.wifiTxBytes;

            long total = firstTotal + secondTotal;
            totalTime = total;
            // Integer division truncates, so the shares can sum below 100: 1 mobile byte and 2
            // Wi-Fi bytes give 100/3 = 33 and 200/3 = 66. The zero check avoids dividing by zero.
            percentFirst = (int) (total > 0 ? (firstTotal * 100) / total : 0);
            percentSecond = (int) (total > 0 ? (secondTotal * 100) / total : 0);
            // Each bar shows at least 1, even with no traffic: 100 mobile bytes against 19,900
            // Wi-Fi bytes give 10000/20000 = 0, which is raised to 1, next to 99.
            if (percentFirst < 1) percentFirst = 1;
            if (percentSecond < 1) percentSecond = 1;

            // If the icon lookup throws, appIcon stays null and the image view is cleared later.
            try { appIcon = activity.getPackageManager().getApplicationIcon(activity.appPackage); } catch (Exception ex) { }
        } else {
            Sortby_AppUsageByTime activity = (Sortby_AppUsageByTime) host;

            TimeTotals mobileTotals = b1_2.appMobileTotals(activity, activity.dateStart, activity.dateEnd, activity.uid);
            activity.mobileRxBytes = mobileTotals.rxBytes;
            activity.mobileTxBytes = mobileTotals.txBytes;
            // In this mode totalTime holds the mobile sum, not a combined total.
            totalTime = activity.mobileRxBytes + activity.mobileTxBytes;

            TimeTotals wifiTotals = b1_2.appWifiTotals(activity, activity.dateStart, activity.dateEnd, activity.uid);
            activity.wifiRxBytes = wifiTotals.rxBytes;
            activity.wifiTxBytes = wifiTotals.txBytes;
            firstTotal = activity.wifiRxBytes + activity.wifiTxBytes;

            // The combined sum goes into secondTotal in this mode, and the same truncation and
            // at-least-1 rules as in mode 0 apply below.
            long total = totalTime + firstTotal;
            secondTotal = total;
            percentFirst = (int) (total > 0 ? (totalTime * 100) / total : 0);
            percentSecond = (int) (total > 0 ? (firstTotal * 100) / total : 0);
            if (percentFirst < 1) percentFirst = 1;
            if (percentSecond < 1) percentSecond = 1;

            try { appIcon = activity.getPackageManager().getApplicationIcon(activity.appPackage); } catch (Exception ex) { }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        if (mode == 0) {
            N_AppDataUsageByDate activity = (N_AppDataUsageByDate) host;

            ((ImageView) activity.findViewById(R.id.others_app_preview)).setImageDrawable(appIcon);

            ((TextView) activity.findViewById(R.id.favorate_width_linearlayout)).setText(activity.appName);
            // Mode 0 shows only the start date, with the weekday, in the default locale and time
            // zone.
            SimpleDateFormat format = new SimpleDateFormat("EEE, MMM d, yyyy");
            ((TextView) activity.findViewById(R.id.others_app_date)).setText(format.format(activity.startDateMillis));
            ((TextView) activity.findViewById(R.id.widget_setting_gprs_field)).setText(b1_2.formatBytes(totalTime));

            ((ProgressBar) activity.findViewById(R.id.others_pgrsBar_mobile)).setProgress(percentFirst);
            ((ProgressBar) activity.findViewById(R.id.other_pgrsBar_wifi)).setProgress(percentSecond);

            ((TextView) activity.findViewById(R.id.start_mbld_data)).setText(b1_2.formatBytes(activity.mobileRxBytes));
            ((TextView) activity.findViewById(R.id.end_mbld_data)).setText(b1_2.formatBytes(activity.mobileTxBytes));
            ((TextView) activity.findViewById(R.id.total_mbld_data)).setText(b1_2.formatBytes(firstTotal));

            ((TextView) activity.findViewById(R.id.start_wifi_data)).setText(b1_2.formatBytes(activity.wifiRxBytes));
            ((TextView) activity.findViewById(R.id.end_wifi_data)).setText(b1_2.formatBytes(activity.wifiTxBytes));
            ((TextView) activity.findViewById(R.id.total_wifi_data)).setText(b1_2.formatBytes(secondTotal));

            // Closes the dialog opened in onPreExecute once every view is filled.
            progressDialog.dismiss();
        } else {
            // This branch labels both a start and an end date, and reads the combined total from
            // secondTotal and the Wi-Fi total from firstTotal, matching the swapped roles.
            Sortby_AppUsageByTime activity = (Sortby_AppUsageByTime) host;

            ((ImageView) activity.findViewById(R.id.others_app_preview)).setImageDrawable(appIcon);

            ((TextView) activity.findViewById(R.id.favorate_width_linearlayout)).setText(activity.appName);
            ((TextView) activity.findViewById(R.id.others_app_date)).setText(new SimpleDateFormat("MMM d, yyyy").format(activity.dateStart));
            ((TextView) activity.findViewById(R.id.others_app_enddate)).setText("to : " + new SimpleDateFormat("MMM d, yyyy").format(activity.dateEnd));

            ((TextView) activity.findViewById(R.id.widget_setting_gprs_field)).setText(b1_2.formatBytes(secondTotal));

            ((ProgressBar) activity.findViewById(R.id.others_pgrsBar_mobile)).setProgress(percentFirst);
            ((ProgressBar) activity.findViewById(R.id.other_pgrsBar_wifi)).setProgress(percentSecond);

            ((TextView) activity.findViewById(R.id.start_mbld_data)).setText(b1_2.formatBytes(activity.mobileRxBytes));
            ((TextView) activity.findViewById(R.id.end_mbld_data)).setText(b1_2.formatBytes(activity.mobileTxBytes));
            ((TextView) activity.findViewById(R.id.total_mbld_data)).setText(b1_2.formatBytes(totalTime));

            ((TextView) activity.findViewById(R.id.start_wifi_data)).setText(b1_2.formatBytes(activity.wifiRxBytes));
            ((TextView) activity.findViewById(R.id.end_wifi_data)).setText(b1_2.formatBytes(activity.wifiTxBytes));
            ((TextView) activity.findViewById(R.id.total_wifi_data)).setText(b1_2.formatBytes(firstTotal));

            progressDialog.dismiss();
        }
        super.onPostExecute(result);
    }
}
