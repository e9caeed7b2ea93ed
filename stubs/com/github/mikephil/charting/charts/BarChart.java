/*
 * Stand-in for the chart library's bar chart: draws each bar data set through its renderer's
 * y(canvas, set, index). A0 draws bar shadows; j(fromX) groups the sets' bars side by side.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class BarChart extends T0.a_2 implements Y0.a_2 {
    public boolean A0;
    public b1.b_2 renderer;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new b1.b_2(this, getAnimator(), getViewPortHandler());
    }

    public void setRenderer(b1.b_2 renderer) {
        this.renderer = renderer;
    }

    public void setDrawBarShadow(boolean on) {
        A0 = on;
    }

    @Override
    public V0.a_2 getBarData() {
        return (V0.a_2) data;
    }

    // Group n holds entry n of every set, from fromX + n * group width, a bar space around each bar
    // and half a group space at each end of the group.
    public void j(float fromX) {
        V0.a_2 bars = getBarData();
        int groups = 0;
        for (V0.e_2 set : bars.i) {
            groups = Math.max(groups, set.entries.size());
        }
        for (int n = 0; n < groups; n++) {
            float start = fromX + n * bars.i() + V0.a_2.GROUP_SPACE / 2f;
            for (V0.e_2 set : bars.i) {
                start += V0.a_2.BAR_SPACE / 2f;
                if (n < set.entries.size()) {
                    set.entries.get(n).x = start + bars.j / 2f;
                }
                start += bars.j + V0.a_2.BAR_SPACE / 2f;
            }
        }
        d();
    }

    @Override
    protected float xPadding() {
        return getBarData().j / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        renderer.initBuffers();
        for (int n = 0; n < data.c(); n++) {
            renderer.y(canvas, (V0.b_2) data.b(n), n);
        }
    }
}
