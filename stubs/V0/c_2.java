/*
 * Stand-in for the chart library's bar entry: a bar at x with height y.
 */
package V0;

public class c_2 extends g_2 {
    public c_2(float x, float y) {
        super(x, y);
    }
}
