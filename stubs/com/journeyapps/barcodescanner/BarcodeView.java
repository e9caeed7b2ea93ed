/*
 * Stand-in for the barcode scanner library's BarcodeView. The camera is a device: this view is a
 * plain preview placeholder (lighter while the torch is on), and a camera frame is handed in as a
 * Bitmap through decodeFrame, which decodes it with the real ZXing under the decoder factory's
 * formats. O = decode mode (1 none, 2 single, 3 continuous), P = the callback for each result.
 */
package com.journeyapps.barcodescanner;

import M3.j_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.internal.ads.tt;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

public final class BarcodeView extends View {
    public int O = 1;
    public BarcodeCallback P;
    public tt decoderFactory = new tt();
    public j_2 cameraSettings = new j_2();
    public boolean previewActive;
    public boolean decoding;
    public boolean torchOn;

    public BarcodeView(Context context) {
        super(context);
        setBackgroundColor(0xFF303030);
    }

    public final void setDecoderFactory(tt factory) {
        decoderFactory = factory;
    }

    public final void setCameraSettings(j_2 settings) {
        cameraSettings = settings;
    }

    /** Starts decoding frames, if the preview runs and a decode mode is set. */
    public final void h() {
        decoding = previewActive && O != 1;
    }

    /** Resume: starts the preview, then decoding as in h(). */
    public final void d() {
        previewActive = true;
        h();
    }

    /** Pause: stops decoding and the preview until the next d(). */
    public final void pause() {
        previewActive = false;
        decoding = false;
    }

    public final void setTorch(boolean on) {
        torchOn = on;
        setBackgroundColor(on ? 0xFF8A8A60 : 0xFF303030);
    }

    /**
     * One camera frame. While decoding, a code of the factory's formats goes to P (a single decode
     * stops after it) and is returned; a frame with no such code gives null and scanning goes on.
     */
    public final BarcodeResult decodeFrame(Bitmap frame) {
        if (!decoding) {
            return null;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        BarcodeResult result;
        try {
            result = new BarcodeResult(decoderFactory.a().decodeWithState(bitmap));
        } catch (ReaderException e) {
            return null;
        }
        if (O == 2) {
            O = 1;
            decoding = false;
        }
        if (P != null) {
            P.barcodeResult(result);
        }
        return result;
    }
}
