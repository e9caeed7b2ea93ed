/*
 * Stand-in for the chart library's bar data provider: what a bar renderer asks of its chart.
 */
package Y0;

public interface a_2 {
    V0.a_2 getBarData();
}
