/*
 * Stand-in for the chart library's marker view: a view group that holds the layout named
 * "chart_marker" (looked up by name, as the library has no R of the app). The stand-in charts
 * highlight nothing, so a marker is stored and never shown.
 */
package U0;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import c1.c_2;

public class g_2 extends RelativeLayout {
    public T0.a_2 chart;

    public g_2(Context context) {
        super(context);
        int layout = context.getResources().getIdentifier("chart_marker", "layout", context.getPackageName());
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this);
        }
    }

    public void setChartView(T0.a_2 chart) {
        this.chart = chart;
    }

    public c_2 getOffset() {
        return new c_2(0f, 0f);
    }
}
