/*
 * Stand-in for the chart library's bar data set; v is the color of the bar shadow.
 */
package V0;

import java.util.List;

public class b_2 extends e_2 {
    public int v = 0xFFD7D7D7;

    public b_2(String label, List entries) {
        super(label, entries);
    }
}
