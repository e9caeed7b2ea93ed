/*
 * Stand-in for the chart library's view port handler: b is the content rect (the area inside the
 * axes) in pixels. a(x): x is not left of the content; b(x): x is not right of it.
 */
package c1;

import android.graphics.RectF;

public class g_2 {
    public final RectF b = new RectF();

    public boolean a(float x) {
        return x >= b.left;
    }

    public boolean b(float x) {
        return x <= b.right;
    }
}
