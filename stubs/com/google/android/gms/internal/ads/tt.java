/*
 * Stand-in for the barcode scanner library's DefaultDecoderFactory: c = the barcode formats to
 * decode (null = all). a() makes a real ZXing reader limited to those formats.
 */
package com.google.android.gms.internal.ads;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class tt {
    public List<BarcodeFormat> c;

    public final MultiFormatReader a() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (c != null) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, c);
        }
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        return reader;
    }
}
