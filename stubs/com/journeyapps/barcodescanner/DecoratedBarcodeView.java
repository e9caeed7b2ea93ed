/*
 * Stand-in for the barcode scanner library's DecoratedBarcodeView: a layout view holding the
 * BarcodeView o (the preview placeholder). b() turns the torch off.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class DecoratedBarcodeView extends FrameLayout {
    public final BarcodeView o;

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        o = new BarcodeView(context);
        addView(o, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final BarcodeView getBarcodeView() {
        return o;
    }

    /**
     * Takes scan settings from the intent. The scanner's intent carries none, so the decoder
     * factory and camera settings set on o stay as they are.
     */
    public final void a(Intent intent) {
    }

    public final void b() {
        o.setTorch(false);
    }
}
