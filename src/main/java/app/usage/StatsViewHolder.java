/*
 * A plain holder for one row's title and subtitle text views, icon and progress bar; its fields
 * are public and start null.
 */
package app.usage;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class StatsViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public ProgressBar progressBar;
}
