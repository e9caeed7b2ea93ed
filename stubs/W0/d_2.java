/*
 * Stand-in for the chart library's value formatter: turns an axis or entry value into a label.
 * The default label is the value with one decimal.
 */
package W0;

import java.util.Locale;

public class d_2 {
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
