/*
 * Stand-in for the chart library's axis base: f label formatter, r draw grid lines, s draw the
 * axis line, t draw labels, p granularity (the smallest step between labels), q granularity on
 * (stored: steps are never below p), u labels centred between steps; f(min) and e(max) fix the
 * axis range, else it follows the data.
 */
package U0;

public class c_2 extends b_2 {
    public W0.d_2 f = new W0.d_2();
    public boolean r = true;
    public boolean s = true;
    public boolean t = true;
    public float p = 1f;
    public boolean q;
    public boolean u;
    public boolean minSet, maxSet;
    public float min, max;

    public void f(float min) {
        this.min = min;
        minSet = true;
    }

    public void e(float max) {
        this.max = max;
        maxSet = true;
    }
}
