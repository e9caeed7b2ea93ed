/*
 * Stand-in for the barcode scanner library's BarcodeResult: one decoded ZXing result.
 */
package com.journeyapps.barcodescanner;

import com.google.zxing.Result;

public class BarcodeResult {
    public final Result result;

    public BarcodeResult(Result result) {
        this.result = result;
    }

    public String getText() {
        return result.getText();
    }
}
