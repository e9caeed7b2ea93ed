/*
 * Stand-in for the chart library's utils: c(dp) converts density-independent pixels to pixels.
 */
package c1;

import android.content.res.Resources;

public final class f_2 {
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
