/*
 * Stand-in for the barcode scanner library's DefaultDecoderFactory: c = the barcode formats to
 * decode (null = all). a() makes a real ZXing reader limited to those formats.
 */
package com.google.android.gms.internal.ads;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import m3.a_2;

public final class tt {
    public List<a_2> c;

    public final MultiFormatReader a() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (c != null) {
            List<BarcodeFormat> formats = new ArrayList<>();
            for (a_2 format : c) {
                formats.add(BarcodeFormat.valueOf(format.name()));
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        return reader;
    }
}
