/*
 * Stand-in for the chart library's y-axis (left or right).
 */
package U0;

public class a_2 extends c_2 {
}
