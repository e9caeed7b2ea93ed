/*
 * Checks the path from RoundedBarRenderer.buildRoundedBarPath against its box, using native
 * graphics so that Region and Path bounds are computed for real.
 */
package app.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataUsageBarPathTest {
    // Top corners rounded by at most 15 px, half the width or half the height; bottom corners
    // square; never outside the bar's box.
    @Test
    public void barsHaveRoundedTopsAndSquareBottomsInTheirBox() {
        Region bar = new Region();
        // The clip region is larger than the bar, so the region's bounds come from the path alone.
        bar.setPath(RoundedBarRenderer.buildRoundedBarPath(0, 0, 100, 200), new Region(-50, -50, 250, 250));
        assertEquals(new Rect(0, 0, 100, 200), bar.getBounds());
        // At 100 by 200 the radius is 15, so points 1 px in from the top corners fall outside,
        // while the top middle, the side at y 20 and both bottom corners are filled.
        assertFalse(bar.contains(1, 1) || bar.contains(98, 1));
        assertTrue(bar.contains(50, 1) && bar.contains(1, 20) && bar.contains(1, 198) && bar.contains(98, 198));
        // A 10 px wide bar limits the radius to 5 and a 6 px high bar limits it to 3; either way
        // the bounds equal the box exactly.
        for (float[] box : new float[][]{{0, 0, 10, 100}, {0, 50, 100, 56}}) {
            RectF bounds = new RectF();
            RoundedBarRenderer.buildRoundedBarPath(box[0], box[1], box[2], box[3]).computeBounds(bounds, true);
            assertEquals(new RectF(box[0], box[1], box[2], box[3]), bounds);
        }
    }
}
