/*
 * Stand-in for the chart library's transformer: maps values of one axis to pixels in the view
 * port's content rect. The chart sets the value ranges before each draw.
 */
package k;

import c1.g_2;

public class r1_2 {
    public final g_2 viewPort;
    public float xMin, xMax, yMin, yMax;

    public r1_2(g_2 viewPort) {
        this.viewPort = viewPort;
    }

    public void setRanges(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
    }

    // Maps (x, y) value pairs to pixels in place.
    public void d(float[] pts) {
        for (int n = 0; n + 1 < pts.length; n += 2) {
            pts[n] = viewPort.b.left + (pts[n] - xMin) / (xMax - xMin) * viewPort.b.width();
            pts[n + 1] = viewPort.b.bottom - (pts[n + 1] - yMin) / (yMax - yMin) * viewPort.b.height();
        }
    }
}
