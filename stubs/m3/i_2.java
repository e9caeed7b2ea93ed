/*
 * Stand-in for ZXing's luminance source over grey bytes (one byte a pixel, row by row):
 * (data, dataWidth, dataHeight, width, height) reads the top-left width x height of the data.
 * a = the real source (ZXing's planar YUV source reads only its grey plane).
 */
package m3;

import com.google.zxing.PlanarYUVLuminanceSource;

public final class i_2 {
    public final PlanarYUVLuminanceSource a;

    public i_2(byte[] data, int dataWidth, int dataHeight, int width, int height) {
        a = new PlanarYUVLuminanceSource(data, dataWidth, dataHeight, 0, 0, width, height, false);
    }
}
