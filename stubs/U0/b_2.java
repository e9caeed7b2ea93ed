/*
 * Stand-in for the chart library's component base (also the chart's description): a is the
 * enabled flag.
 */
package U0;

public class b_2 {
    public boolean a = true;
}
