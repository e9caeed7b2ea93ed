/*
 * Stand-in for the ad SDK's banner view (AdView). No ad server: loadAd shows a plain placeholder
 * with the word "Ad" at once.
 */
package adcore;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class AdView extends TextView {
    public AdView(Context context) {
        super(context);
    }

    public final void loadAd(AdRequestConfig request) {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setMinHeight(Math.round(50 * getResources().getDisplayMetrics().density));
    }
}
