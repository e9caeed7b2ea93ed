/*
 * A chart marker view that finds its value label by id; its offset puts the marker centred above
 * the point, so a 100×40 marker is shifted by (-50, -40).
 */
package app.usage;

import android.content.Context;
import android.widget.TextView;

import com.galsara.R;

import U0.g_2;
import c1.c_2;

public final class ChartMarkerView extends g_2 {

    public final TextView valueLabel;

    public ChartMarkerView(Context context) {
        super(context);
        this.valueLabel = findViewById(R.id.markerLabel);
    }

    @Override
    public c_2 getOffset() {
        return new c_2(-(getWidth() / 2), -getHeight());
    }
}
