/*
 * Stand-in for the chart library's x-axis; E is the position (stored: labels are drawn below the
 * content).
 */
package U0;

public class h extends c_2 {
    public int E = 1;
}
