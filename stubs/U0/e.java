/*
 * Stand-in for the chart library's legend: one colored square and label per data set. The layout
 * fields (h vertical and g horizontal alignment, i orientation, j inside the chart, u) are stored;
 * the legend is drawn in one row at the bottom left.
 */
package U0;

public class e extends b_2 {
    public int h, g, i;
    public boolean j, u;
}
