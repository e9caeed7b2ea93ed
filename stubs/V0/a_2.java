/*
 * Stand-in for the chart library's bar data: j is the bar width in x units; i() is the width of
 * one group (a bar of each set, BAR_SPACE between bars, GROUP_SPACE between groups).
 */
package V0;

import java.util.ArrayList;
import java.util.Arrays;

public class a_2 extends d_2 {
    public static final float BAR_SPACE = 0.05f;
    public static final float GROUP_SPACE = 0.1f;
    public float j = 0.85f;
    public W0.d_2 valueFormatter;

    public a_2(b_2... sets) {
        i = new ArrayList<>(Arrays.asList(sets));
        a();
    }

    public void h(W0.d_2 formatter) {
        valueFormatter = formatter;
    }

    public float i() {
        return c() * (j + BAR_SPACE) + GROUP_SPACE;
    }
}
