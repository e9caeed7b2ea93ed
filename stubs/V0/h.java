/*
 * Stand-in for the chart library's line data.
 */
package V0;

public class h extends d_2 {
}
