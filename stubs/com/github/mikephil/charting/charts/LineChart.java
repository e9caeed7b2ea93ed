/*
 * Stand-in for the chart library's line chart: each line data set is drawn as straight segments
 * through its entries, with the area below filled when the set asks for it, and its circles.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

public class LineChart extends T0.a_2 {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (V0.e_2 s : data.i) {
            V0.i_2 set = (V0.i_2) s;
            int count = set.entries.size();
            if (count == 0) {
                continue;
            }
            float[] pts = new float[count * 2];
            for (int n = 0; n < count; n++) {
                pts[2 * n] = set.entries.get(n).x;
                pts[2 * n + 1] = set.entries.get(n).y;
            }
            g(set.d).d(pts);
            // Segments are always straight lines between entries here, whatever line mode the set
            // holds, whereas the chart library can also draw cubic or stepped lines.
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int n = 1; n < count; n++) {
                line.lineTo(pts[2 * n], pts[2 * n + 1]);
            }
            if (set.j) {
                Path fill = new Path(line);
                fill.lineTo(pts[2 * count - 2], viewPort.b.bottom);
                fill.lineTo(pts[0], viewPort.b.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.x);
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.z);
            paint.setColor(set.d());
            canvas.drawPath(line, paint);
            if (set.A) {
                paint.setStyle(Paint.Style.FILL);
                for (int n = 0; n < count; n++) {
                    paint.setColor(set.C.isEmpty() ? Color.BLACK : set.C.get(n % set.C.size()));
                    canvas.drawCircle(pts[2 * n], pts[2 * n + 1], set.E, paint);
                }
            }
        }
    }
}
