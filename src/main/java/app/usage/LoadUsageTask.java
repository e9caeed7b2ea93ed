/*
 * Loads today's mobile and Wi-Fi byte totals for `MainDataUsage`, then fills its text views and a
 * two-line chart. `onPreExecute` shows a progress dialog. `doInBackground` stores today's day
 * bounds on the activity and queries both totals off the UI thread. `onPostExecute` runs on the UI
 * thread: it copies the totals into activity fields, sets the texts, configures the chart, builds
 * two data sets and then dismisses the dialog. The two summary fields carry results from the
 * background step to the UI step, and AsyncTask runs these steps in order.
 */
package app.usage;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.TextView;

import com.galsara.R;
import com.galsara.update15012024.MainDataUsage;
import com.google.android.gms.internal.measurement.b1_2;

import app.axis.PeriodLabelFormatter;
import app.labels.IntLabelFormatter;
import T0.a_2;
import V0.g_2;
import V0.h;
import V0.i_2;
import c1.f_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class LoadUsageTask extends AsyncTask<Void, Void, Void> {
    /**
     * `today` is captured when the task is constructed, not when `doInBackground` runs, so a task
     * built before midnight and run after it still loads the earlier day.
     */
    public final Date today = Calendar.getInstance().getTime();
    /**
     * Set in `onPreExecute` and dismissed at the end of `onPostExecute`, which runs after it.
     */
    public AlertDialog progressDialog = null;
    /**
     * These start non-null but are replaced by whatever `b1_2` returns, which is why
     * `onPostExecute` null-checks them.
     */
    public TimeTotals mobileSummary = new TimeTotals();
    public TimeTotals wifiSummary = new TimeTotals();
    public final MainDataUsage activity;

    public LoadUsageTask(MainDataUsage mainDataUsage) {
        this.activity = mainDataUsage;
    }

    @Override
    public final Void doInBackground(Void[] voidArr) {
        // The bounds are kept on the activity, so `MenuNavListener` action 0 can later pass the
        // same range to `L_AppUsageByday`.
        this.activity.startDateMillis = b1_2.startOfDay(this.today);
        this.activity.endDateMillis = b1_2.endOfDay(this.today);
        this.mobileSummary = b1_2.mobileTotals(this.activity, this.activity.startDateMillis, this.activity.endDateMillis);
        this.wifiSummary = b1_2.wifiTotals(this.activity, this.activity.startDateMillis, this.activity.endDateMillis);
        return null;
    }

    @Override
    public final void onPostExecute(Void voidArr) {
        // `total` sums only the summaries that are non-null. When a summary is null, its activity
        // fields are not updated, but the views below still show whatever those fields already
        // held.
        long total = 0L;
        if (this.mobileSummary != null) {
            this.activity.mobileRx = this.mobileSummary.rxBytes;
            this.activity.mobileTx = this.mobileSummary.txBytes;
            // mobileTotal holds the sum of mobileRx and mobileTx, and the first chart line plots it.
            this.activity.mobileTotal = this.activity.mobileRx + this.activity.mobileTx;
            // Starting `total` from the mobile sum lets the Wi-Fi block add to it, e.g. 300 mobile
            // bytes plus 200 Wi-Fi bytes gives 500 for `tv_lifetime_total`.
            total = this.activity.mobileTotal;
        }
        TextView tv_lifetime_mobileRX = this.activity.findViewById(R.id.tv_lifetime_mobileRX);
        TextView tv_lifetime_mobileTX = this.activity.findViewById(R.id.tv_lifetime_mobileTX);
        tv_lifetime_mobileRX.setText(b1_2.formatBytes(this.activity.mobileTx));
        tv_lifetime_mobileTX.setText(b1_2.formatBytes(this.activity.mobileRx));
        ((TextView) this.activity.findViewById(R.id.tv_lifetime_wifitotal)).setText(b1_2.formatBytes(this.activity.mobileTotal));
        if (this.wifiSummary != null) {
            this.activity.wifiRx = this.wifiSummary.rxBytes;
            this.activity.wifiTx = this.wifiSummary.txBytes;
            // wifiTotal holds the sum of wifiRx and wifiTx, and the second chart line plots it.
            this.activity.wifiTotal = this.activity.wifiRx + this.activity.wifiTx;
            total += this.activity.wifiTotal;
        }
        TextView tv_today_wifiRX = this.activity.findViewById(R.id.tv_today_wifiRX);
        TextView tv_today_wifiTX = this.activity.findViewById(R.id.tv_today_wifiTX);
        TextView tv_today_data = this.activity.findViewById(R.id.tv_today_data);
        tv_today_wifiRX.setText(b1_2.formatBytes(this.activity.wifiTx));
        tv_today_wifiTX.setText(b1_2.formatBytes(this.activity.wifiRx));
        tv_today_data.setText(b1_2.formatBytes(this.activity.wifiTotal));
        ((TextView) this.activity.findViewById(R.id.tv_lifetime_total)).setText(b1_2.formatBytes(total));
        // New lists on each run keep a repeated task from appending points to a previous chart.
        this.activity.entryListX = new ArrayList();
        this.activity.entryListY = new ArrayList();
        this.activity.usageChart = this.activity.findViewById(R.id.usagechart);
        this.activity.usageChart.setDrawGridBackground(false);
        this.activity.usageChart.getDescription().a = false;
        this.activity.usageChart.setDrawBorders(false);
        this.activity.usageChart.getAxisLeft().a = true;
        this.activity.usageChart.getAxisRight().s = false;
        this.activity.usageChart.getAxisRight().r = false;
        this.activity.usageChart.getAxisRight().t = false;
        U0.a_2 leftAxis = this.activity.usageChart.getAxisLeft();
        leftAxis.f = new PeriodLabelFormatter(12);
        leftAxis.f(0f);
        U0.h xAxis = this.activity.usageChart.getXAxis();
        xAxis.s = false;
        xAxis.r = false;
        xAxis.E = 2;
        xAxis.f = new IntLabelFormatter(11);
        this.activity.usageChart.setTouchEnabled(false);
        this.activity.usageChart.setDragEnabled(true);
        this.activity.usageChart.setScaleEnabled(false);
        this.activity.usageChart.setPinchZoom(false);
        U0.e legend = this.activity.usageChart.getLegend();
        legend.u = false;
        legend.h = 3;
        legend.g = 1;
        legend.i = 1;
        legend.j = false;
        // Each line gets three points at x 0, 1 and 2: zero first, then the day's total twice. The
        // line rises from zero to a flat segment at that total, converted by `toMegabytes`.
        this.activity.entryListX.add(new g_2(0f, 0f));
        this.activity.entryListX.add(new g_2(1f, b1_2.toMegabytes(this.activity.mobileTotal)));
        this.activity.entryListX.add(new g_2(2f, b1_2.toMegabytes(this.activity.mobileTotal)));
        this.activity.entryListY.add(new g_2(0f, 0f));
        this.activity.entryListY.add(new g_2(1f, b1_2.toMegabytes(this.activity.wifiTotal)));
        this.activity.entryListY.add(new g_2(2f, b1_2.toMegabytes(this.activity.wifiTotal)));
        a_2 lineChart = this.activity.usageChart;
        lineChart.r0 = 0L;
        lineChart.s0 = 0L;
        ArrayList dataSets = new ArrayList();
        String label = this.activity.getResources().getString(R.string.monthlyRxTx);
        // The first set plots the mobile points with `chartColors[0]`. The second uses
        // `chartColors[5]`, so the array needs at least six entries.
        i_2 set1 = new i_2(label, this.activity.entryListX);
        set1.z = f_2.c(2.5f);
        set1.E = f_2.c(4.0f);
        set1.G = 0.2f;
        set1.B = 3;
        set1.k = false;
        int color = this.activity.chartColors[0];
        set1.j(color);
        // `C` is created if absent and then cleared, so it holds exactly the one line colour.
        if (set1.C == null) {
            set1.C = new ArrayList<>();
        }
        set1.C.clear();
        set1.C.add(color);
        set1.A = true;
        set1.x = color;
        set1.j = true;
        // The value-text colour list is reset to a single fixed colour, so earlier entries never
        // remain.
        int parseColor = Color.parseColor("#353535");
        ArrayList valueTextColors = set1.b;
        valueTextColors.clear();
        valueTextColors.add(parseColor);
        dataSets.add(set1);
        label = this.activity.getResources().getString(R.string.todayWifiTotal);
        // `set1` is reused for the Wi-Fi set after the mobile set is already in `dataSets`, so the
        // first set is unaffected.
        set1 = new i_2(label, this.activity.entryListY);
        set1.z = f_2.c(2.5f);
        set1.E = f_2.c(4.0f);
        set1.G = 0.2f;
        set1.B = 3;
        set1.k = false;
        // The same configuration as the mobile set, with only the label, points and palette index
        // changed.
        color = this.activity.chartColors[5];
        set1.j(color);
        if (set1.C == null) {
            set1.C = new ArrayList<>();
        }
        set1.C.clear();
        set1.C.add(color);
        set1.A = true;
        set1.x = color;
        set1.j = true;
        parseColor = Color.parseColor("#353535");
        valueTextColors = set1.b;
        valueTextColors.clear();
        valueTextColors.add(parseColor);
        dataSets.add(set1);
        h lineData = new h();
        // Each pair starts at opposite float extremes. The set list i must be attached before a()
        // is called.
        lineData.a = -Float.MAX_VALUE;
        lineData.b = Float.MAX_VALUE;
        lineData.c = -Float.MAX_VALUE;
        lineData.d = Float.MAX_VALUE;
        lineData.e = -Float.MAX_VALUE;
        lineData.f = Float.MAX_VALUE;
        lineData.g = -Float.MAX_VALUE;
        lineData.h = Float.MAX_VALUE;
        lineData.i = dataSets;
        lineData.a();
        // The new data only appears after `invalidate()` requests a redraw.
        this.activity.usageChart.setData(lineData);
        this.activity.usageChart.invalidate();
        // `progressDialog` is non-null here because `onPreExecute` set it before this step runs.
        progressDialog.dismiss();
        super.onPostExecute(voidArr);
    }

    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before `doInBackground`, so the dialog is visible throughout the
        // load.
        this.progressDialog = b1_2.showProgressDialog(this.activity);
        super.onPreExecute();
    }
}
