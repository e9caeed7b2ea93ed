/*
 * Stand-in for ZXing's HybridBinarizer: a = the real one, over the luminance source given.
 */
package s3;

import com.google.zxing.common.HybridBinarizer;

import m3.i_2;

public final class d_2 {
    public final HybridBinarizer a;

    public d_2(i_2 source) {
        a = new HybridBinarizer(source.a);
    }
}
