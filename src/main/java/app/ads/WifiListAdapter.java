/*
 * Fills a list view with WifiEntry rows from items. Each row shows SSID, BSSID, security and
 * signal level, with a background and icon picked from the level's dBm band. getView reuses
 * recycled rows through a WifiItemViewHolder kept as the view tag, so each row view is inflated
 * and searched only once. The row whose index equals selectedPosition shows the current mark.
 * items, inflater and context must be set before the list asks for rows.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galsara.R;

import java.util.ArrayList;

/**
 * Adapter for the Wifi list; the row at {@code selectedPosition} is marked as current.
 */
public final class WifiListAdapter extends BaseAdapter {

    public ArrayList<WifiEntry> items;
    public LayoutInflater inflater;
    public Context context;
    /**
     * A negative value marks no row.
     */
    public int selectedPosition;

    @Override
    public int getCount() {
        return (items.size());
    }
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever items is reordered.
        return position;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View newView = view;

        WifiItemViewHolder holder = null;

        if (newView == null) {
            // Inflated without a parent, so the root's layout parameters from the XML are not
            // applied.
            newView = inflater.inflate(R.layout.wifi_list_item, null);
            holder = new WifiItemViewHolder();

            holder.ssidView            = newView.findViewById(R.id.mTvNameWifi);

            holder.bssidView           = newView.findViewById(R.id.mTvMacWifi);

            holder.channelView         = newView.findViewById(R.id.mTvChannelWifi);

            holder.levelView           = newView.findViewById(R.id.mTvRssiWifi);

            holder.signalIcon          = newView.findViewById(R.id.signalwifiicon);

            holder.currentMarkView     = newView.findViewById(R.id.mTvCurrentWifi);

            newView.setTag(holder);

        } else {
            // A recycled row already carries the holder made when it was first inflated.
            holder = (WifiItemViewHolder) newView.getTag();
        }

        holder.ssidView.setText(items.get(position).ssid);

        // The row shows security as the channel, and the level in dBm.
        holder.bssidView.setText("BSSID : "+items.get(position).bssid );

        holder.channelView.setText(items.get(position).security+"" );

        holder.levelView.setText(items.get(position).level + " dbm");


        ImageView imageView = holder.signalIcon;

        Drawable signalIcon = null;

        // Background and icon follow the signal level in dBm
        try {
            // If the level is not a number, the catch sets the lowest band's background and icon.
            int rssi = Integer.parseInt(items.get(position).level);

            // Bands run -1 to -50 excellent, -51 to -70 good, and -71 to -80 fair. From -81 to
            // -100 the row gets the weak background with the fair icon. For example, -65 is good
            // and -85 is weak.
            if(rssi < 0 && rssi >=-50) {
                holder.levelView.setBackground(context.getResources().getDrawable(R.drawable.signal_bg_excellent));
                signalIcon = context.getResources().getDrawable(R.drawable.signal_icon_excellent);
            }else if (rssi < -50 && rssi >=-70) {
                holder.levelView.setBackground(context.getResources().getDrawable(R.drawable.signal_bg_good));
                signalIcon = context.getResources().getDrawable(R.drawable.signal_icon_good);
            }else if (rssi < -70 && rssi >=-80) {
                holder.levelView.setBackground(context.getResources().getDrawable(R.drawable.signal_bg_fair));
                signalIcon = context.getResources().getDrawable(R.drawable.signal_icon_fair);
            }else if (rssi >= -80 || rssi < -100) {
                holder.levelView.setBackground(context.getResources().getDrawable(R.drawable.signal_bg_none));
                signalIcon = context.getResources().getDrawable(R.drawable.signal_icon_none);
            } else {
                holder.levelView.setBackground(context.getResources().getDrawable(R.drawable.signal_bg_weak));
                signalIcon = context.getResources().getDrawable(R.drawable.signal_icon_fair);
            }
        } catch (Exception e) {
            holder.levelView.setBackground(context.getResources().getDrawable(R.drawable.signal_bg_none));
            signalIcon = context.getResources().getDrawable(R.drawable.signal_icon_none);
        }


        imageView.setImageDrawable(signalIcon);
        // The mark is hidden first because a recycled row may still show it from another position.
        holder.currentMarkView.setVisibility(View.GONE);
        if( selectedPosition>=0 && selectedPosition==position ) {
            holder.currentMarkView.setVisibility(View.VISIBLE);
        }

        // return the view, populated with data, for display
        return (newView);

    }

}
