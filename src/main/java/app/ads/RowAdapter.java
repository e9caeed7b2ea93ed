/*
 * Shows a list of UsageSummary periods with one row each, reusing recycled row views. Each row's
 * totals are formatted by b1_2.formatBytes into the usage_row_mobile and usage_row_wifi strings.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsara.R;
import com.google.android.gms.internal.measurement.b1_2;

import app.usage.UsageSummary;

import java.util.ArrayList;

/**
 * Rows of UsageSummary: the period's label, its mobile total and its Wi-Fi total (rx + tx).
 */
public final class RowAdapter extends BaseAdapter {
    public final ArrayList items;
    public final Context context;
    public final LayoutInflater inflater;

    public RowAdapter(Activity activity, ArrayList list) {
        this.items = list;
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // No holder is kept, so the three text views are looked up again on every call,
            // whether the row is recycled or new.
            view = inflater.inflate(R.layout.row_usage_summary, parent, false);
        }
        // Received and sent bytes are added before formatting, so mobileRx 300 and mobileTx 200
        // are shown as formatBytes(500).
        UsageSummary row = (UsageSummary) items.get(position);
        ((TextView) view.findViewById(R.id.row_label)).setText(row.label);
        ((TextView) view.findViewById(R.id.row_mobile)).setText(context.getString(R.string.usage_row_mobile, b1_2.formatBytes(row.mobileRx + row.mobileTx)));
        ((TextView) view.findViewById(R.id.row_wifi)).setText(context.getString(R.string.usage_row_wifi, b1_2.formatBytes(row.wifiRx + row.wifiTx)));
        return view;
    }
}
