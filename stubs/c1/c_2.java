/*
 * Stand-in for the chart library's point (x, y), in pixels.
 */
package c1;

public class c_2 {
    public float x;
    public float y;

    public c_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
