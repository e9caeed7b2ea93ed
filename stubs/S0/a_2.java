/*
 * Stand-in for the chart library's bar buffer: a(set) fills b with left, top, right, bottom (in
 * values) for each bar; c/d are the x/y phases (d scales heights), e inverts the bars, f is the
 * bar width.
 */
package S0;

import V0.g_2;

public class a_2 {
    public float[] b;
    public float c = 1f, d = 1f, f = 1f;
    public boolean e;

    public a_2(int size) {
        b = new float[size];
    }

    public void a(V0.b_2 set) {
        int n = 0;
        for (g_2 entry : set.entries) {
            float y = entry.y * d;
            float top = e ? Math.min(y, 0f) : Math.max(y, 0f);
            float bottom = e ? Math.max(y, 0f) : Math.min(y, 0f);
            b[n++] = entry.x - f / 2f;
            b[n++] = top;
            b[n++] = entry.x + f / 2f;
            b[n++] = bottom;
        }
    }
}
