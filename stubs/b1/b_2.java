/*
 * Stand-in for the chart library's bar renderer. Fields as the renderer subclasses use them:
 * a view port, b animator, c bar paint, g the chart, i one buffer per data set, j shadow paint.
 * y(canvas, set, index) draws one data set; this plain one draws square bars.
 */
package b1;

import android.graphics.Canvas;
import android.graphics.Paint;

import c1.g_2;

public class b_2 {
    public final g_2 a;
    public final R0.a_2 b;
    public final Paint c = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Y0.a_2 g;
    public S0.a_2[] i;
    public final Paint j = new Paint();

    public b_2(Y0.a_2 chart, R0.a_2 animator, g_2 viewPort) {
        this.g = chart;
        this.b = animator;
        this.a = viewPort;
        c.setStyle(Paint.Style.FILL);
        j.setStyle(Paint.Style.FILL);
    }

    // One buffer per data set, sized for its current entries.
    public void initBuffers() {
        V0.a_2 data = g.getBarData();
        i = new S0.a_2[data.c()];
        for (int n = 0; n < i.length; n++) {
            i[n] = new S0.a_2(data.b(n).entries.size() * 4);
        }
    }

    public void y(Canvas canvas, V0.b_2 set, int index) {
        S0.a_2 buffer = i[index];
        buffer.f = g.getBarData().j;
        buffer.a(set);
        ((T0.a_2) g).g(set.d).d(buffer.b);
        for (int n = 0; n < buffer.b.length; n += 4) {
            c.setColor(set.a.get((n / 4) % set.a.size()));
            canvas.drawRect(buffer.b[n], buffer.b[n + 1], buffer.b[n + 2], buffer.b[n + 3], c);
        }
    }
}
