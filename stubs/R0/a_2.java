/*
 * Stand-in for the chart library's animator. The stand-in charts don't animate: every chart is
 * drawn whole at once.
 */
package R0;

public class a_2 {
}
