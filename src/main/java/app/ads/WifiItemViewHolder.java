/*
 * Caches a row's views, found once in WifiListAdapter.getView and stored as the row's tag for
 * reuse when the row is recycled.
 */
package app.ads;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder for Wifi list items.
 *
 * @see WifiListAdapter
 */
public final class WifiItemViewHolder {

    public TextView ssidView;
    public TextView bssidView;
    public TextView channelView;
    public TextView levelView;
    public ImageView signalIcon;
    public TextView currentMarkView;
}
