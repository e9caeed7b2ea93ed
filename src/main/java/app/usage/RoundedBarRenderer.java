/*
 * A bar renderer that draws one data set's bars with rounded tops. `y` fills the set's bar buffer,
 * passes its positions through a transformer, then reads them as groups of four: left, top, right,
 * bottom. Bars failing the viewport's `a` check are skipped, and the loop stops at the first bar
 * that fails `b`. When the chart's `A0` flag is set, a full-height rounded rectangle is drawn
 * behind each bar in `j`. The bar itself is then drawn as a rounded path, in either a per-bar
 * colour or one shared colour.
 */
package app.usage;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarChart;

import c1.g_2;
import k.r1_2;

public final class RoundedBarRenderer extends b1.b_2 {
    /**
     * The field only decides rounded versus square drawing. `buildRoundedBarPath` hardcodes its
     * own 15, so changing this value does not change the path's radius.
     */
    public final float cornerRadius;

    public RoundedBarRenderer(BarChart barChart, R0.a_2 animator, g_2 viewPort) {
        super(barChart, animator, viewPort);
        this.cornerRadius = 15f;
    }

    // Bar outline with rounded top corners and square bottom corners.
    public static Path buildRoundedBarPath(float f, float f2, float f3, float f4) {
        // The arguments are left, top, right, bottom. The horizontal radius is min(15, width/2)
        // and the vertical radius is min(15, height/2).
        Path path = new Path();
        float f5 = f3 - f;
        float f7 = f4 - f2;
        float rx = f5 / 2f;
        float ry = 15f;
        // Example: width 20 gives rx 10 because 15 > 10. Height 100 gives halfHeight 50, so ry
        // stays 15. innerWidth is then 0 and innerHeight is 70.
        if (!(15f > rx)) {
            rx = 15f;
        }
        float halfHeight = f7 / 2f;
        if (15f > halfHeight) {
            ry = halfHeight;
        }
        float innerWidth = f5 - rx * 2f;
        float innerHeight = f7 - 2f * ry;
        // The path starts on the right edge ry below the top. It curves to the top, runs left,
        // curves down the left edge, and goes straight down to the bottom. It crosses the full
        // width (rx + innerWidth + rx) and rises back, so only the top corners are curved.
        path.moveTo(f3, f2 + ry);
        float f10 = -ry;
        path.rQuadTo(0.0f, f10, -rx, f10);
        path.rLineTo(-innerWidth, 0.0f);
        float f11 = -rx;
        path.rQuadTo(f11, 0.0f, f11, ry);
        path.rLineTo(0.0f, innerHeight);
        path.rLineTo(0.0f, ry);
        path.rLineTo(rx, 0.0f);
        path.rLineTo(innerWidth, 0.0f);
        path.rLineTo(rx, 0.0f);
        path.rLineTo(0.0f, -ry);
        path.rLineTo(0.0f, -innerHeight);
        path.close();
        return path;
    }

    @Override
    public final void y(Canvas canvas, V0.b_2 barDataSet, int i) {
        // The provider is cast both to `T0.a_2` and to `BarChart`, so it must be both.
        Y0.a_2 provider = this.g;
        r1_2 transformer = ((T0.a_2) provider).g(barDataSet.d);
        Paint paint = this.j;
        paint.setColor(barDataSet.v);
        // Nothing is drawn until the buffers exist; index `i` selects this data set's buffer.
        S0.a_2[] buffers = this.i;
        if (buffers != null) {
            S0.a_2 buffer = buffers[i];
            buffer.c = 1.0f;
            buffer.d = 1.0f;
            buffer.f = provider.getBarData().j;
            ((T0.a_2) provider).i(barDataSet.d);
            buffer.e = false;
            buffer.a(barDataSet);
            float[] positions = buffer.b;
            // After this call, each group of four floats is used as left, top, right, bottom in
            // the draws below.
            transformer.d(positions);
            // With more than one color, bars cycle through them by bar index. Example: with 3
            // colors, the bar at offset 16 is bar 4 and gets color 4 % 3 = 1.
            if (barDataSet.a.size() > 1) {
                // Each bar uses four floats, so the bar index is offset / 4.
                for (int offset = 0; offset < positions.length; offset += 4) {
                    int right = offset + 2;
                    if (((g_2) this.a).a(positions[right])) {
                        if (!((g_2) this.a).b(positions[offset])) {
                            // Returning ends the whole set, not just this bar, so every later bar
                            // is skipped too.
                            return;
                        }
                        // The backdrop is drawn before the bar so the bar paints over it.
                        if (((BarChart) provider).A0) {
                            g_2 viewPort = (g_2) this.a;
                            if (this.cornerRadius > 0f) {
                                canvas.drawRoundRect(new RectF(positions[offset], viewPort.b.top, positions[right], viewPort.b.bottom), this.cornerRadius, this.cornerRadius, paint);
                            } else {
                                canvas.drawRect(positions[offset], viewPort.b.top, positions[right], viewPort.b.bottom, paint);
                            }
                        }
                        c.setColor((Integer) barDataSet.a.get((offset / 4) % barDataSet.a.size()));
                        if (this.cornerRadius > 0f) {
                            canvas.drawPath(buildRoundedBarPath(positions[offset], positions[offset + 1], positions[right], positions[offset + 3]), c);
                        } else {
                            canvas.drawRect(positions[offset], positions[offset + 1], positions[right], positions[offset + 3], c);
                        }
                    }
                }
            } else {
                // With a single colour, the bar paint is set once before the loop instead of per
                // bar.
                c.setColor(barDataSet.d());
                for (int offset = 0; offset < positions.length; offset += 4) {
                    int right = offset + 2;
                    if (((g_2) this.a).a(positions[right])) {
                        if (!((g_2) this.a).b(positions[offset])) {
                            return;
                        }
                        if (((BarChart) provider).A0) {
                            g_2 viewPort = (g_2) this.a;
                            if (this.cornerRadius > 0f) {
                                canvas.drawRoundRect(new RectF(positions[offset], viewPort.b.top, positions[right], viewPort.b.bottom), this.cornerRadius, this.cornerRadius, paint);
                            } else {
                                canvas.drawRect(positions[offset], positions[offset + 1], positions[right], positions[offset + 3], c);
                            }
                        }
                        // The bar is drawn last, over any backdrop, as in the multi-colour branch.
                        if (this.cornerRadius > 0f) {
                            canvas.drawPath(buildRoundedBarPath(positions[offset], positions[offset + 1], positions[right], positions[offset + 3]), c);
                        } else {
                            canvas.drawRect(positions[offset], positions[offset + 1], positions[right], positions[offset + 3], c);
                        }
                    }
                }
            }
        }
    }
}
