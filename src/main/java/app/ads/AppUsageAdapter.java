/*
 * Backs a list view with one shared ArrayList, building each row from a recycled view whose
 * StatsViewHolder is kept in the view's tag. getView picks the row kind per item. A LabelValuePair
 * row hides the share bar. An AppUsageDetail row loads the app's icon, shows its formatted
 * b1_2.total, and sets the bar to that amount's percent of the whole list's total.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galsara.R;
import com.google.android.gms.internal.measurement.b1_2;

import app.usage.AppUsageDetail;
import app.usage.StatsViewHolder;

import java.util.ArrayList;

/**
 * Rows of hosts (LabelValuePair: name, address) for M_Whoisconnect, which sets the fields itself,
 * or of apps (AppUsageDetail: icon, name, amount, share of the list's total).
 */
public final class AppUsageAdapter extends BaseAdapter {
    public ArrayList items;
    public Context context;
    public LayoutInflater inflater;

    /**
     * Leaves items, context and inflater null, so they must be set before the adapter is attached,
     * since getCount and getView read them.
     */
    public AppUsageAdapter() {
    }

    public AppUsageAdapter(Activity activity, ArrayList list) {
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
        StatsViewHolder holder;
        // A row is inflated only when no recycled view is given; its four views are looked up once
        // and kept in the tag for later calls.
        if (view == null) {
            view = inflater.inflate(R.layout.row_app_usage, parent, false);
            holder = new StatsViewHolder();
            holder.iconView = view.findViewById(R.id.row_icon);
            holder.titleView = view.findViewById(R.id.row_title);
            holder.subtitleView = view.findViewById(R.id.row_subtitle);
            holder.progressBar = view.findViewById(R.id.row_share);
            view.setTag(holder);
        } else {
            holder = (StatsViewHolder) view.getTag();
        }
        Object item = items.get(position);
        if (item instanceof LabelValuePair) {
            LabelValuePair host = (LabelValuePair) item;
            holder.iconView.setImageResource(R.drawable.app_icon);
            holder.titleView.setText(host.label);
            holder.subtitleView.setText(host.value);
            // A recycled row may have been an app row with the bar shown, so host rows hide the
            // bar here and app rows show it again below.
            holder.progressBar.setVisibility(View.GONE);
            return view;
        }
        AppUsageDetail app = (AppUsageDetail) item;
        Drawable icon;
        try {
            icon = context.getPackageManager().getApplicationIcon(app.packageName);
        } catch (Exception e) {
            icon = context.getResources().getDrawable(R.drawable.app_icon);
        }
        holder.iconView.setImageDrawable(icon);
        holder.titleView.setText(app.name);
        long amount = b1_2.total(app);
        holder.subtitleView.setText(b1_2.formatBytes(amount));
        // The total is summed over every item on each call, so it follows changes to the list; for
        // this, every item must be an AppUsageDetail.
        long sum = 0L;
        for (Object other : items) {
            sum += b1_2.total((AppUsageDetail) other);
        }
        holder.progressBar.setVisibility(View.VISIBLE);
        // The percent is an integer and is truncated: an amount of 1 out of 3 gives 100/3 = 33. A
        // zero total gives 0 instead of dividing by zero.
        holder.progressBar.setProgress(sum > 0L ? (int) (amount * 100L / sum) : 0);
        return view;
    }
}
