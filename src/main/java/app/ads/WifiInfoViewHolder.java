package app.ads;

import android.widget.TextView;

/**
 * ViewHolder for Wifi Info list items.
 */
public final class WifiInfoViewHolder {
    /**
     * Fields start null and are set by whoever creates the holder.
     */
    public TextView ssidView;
    public TextView bssidView;
    public TextView levelView;
}
