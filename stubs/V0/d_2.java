/*
 * Stand-in for the chart library's chart data: the data sets (i) and, after a(), their value
 * ranges: a/b y max/min, c/d x max/min, e/f max/min of the left-axis sets, g/h of the right.
 */
package V0;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public float a, b, c, d, e, f, g, h;
    public List<e_2> i = new ArrayList<>();

    public void a() {
        a = e = g = c = -Float.MAX_VALUE;
        b = f = h = d = Float.MAX_VALUE;
        for (e_2 set : i) {
            for (g_2 entry : set.entries) {
                a = Math.max(a, entry.y);
                b = Math.min(b, entry.y);
                c = Math.max(c, entry.x);
                d = Math.min(d, entry.x);
                if (set.d == 1) {
                    e = Math.max(e, entry.y);
                    f = Math.min(f, entry.y);
                } else {
                    g = Math.max(g, entry.y);
                    h = Math.min(h, entry.y);
                }
            }
        }
    }

    public e_2 b(int index) {
        return i.get(index);
    }

    // Number of data sets.
    public int c() {
        return i.size();
    }
}
