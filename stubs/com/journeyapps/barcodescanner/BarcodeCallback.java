/*
 * Stand-in for the barcode scanner library's BarcodeCallback: receives each decoded result.
 */
package com.journeyapps.barcodescanner;

public interface BarcodeCallback {
    void barcodeResult(BarcodeResult result);
}
