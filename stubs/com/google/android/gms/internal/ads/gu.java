/*
 * Stand-in for ZXing's BinaryBitmap: a = the real one, over the binarizer given.
 */
package com.google.android.gms.internal.ads;

import com.google.zxing.BinaryBitmap;

import s3.d_2;

public final class gu {
    public final BinaryBitmap a;

    public gu(d_2 binarizer) {
        a = new BinaryBitmap(binarizer.a);
    }
}
