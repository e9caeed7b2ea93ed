/*
 * Stand-in for the chart library's entry: one point (x, y) of a data set.
 */
package V0;

public class g_2 {
    public float x;
    public float y;

    public g_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
