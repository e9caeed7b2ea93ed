/*
 * Runs a camera barcode scanner screen and also decodes a picked image, sending any decoded text
 * to MainActivity_Result. onCreate wires the back, mode and galleryImage views to
 * ScannerClickListener codes 0, 1 and 2. It gives the scanner view a decoder factory holding a
 * one-format list, and it attaches a PrefsHelper decode callback built with adManager.
 * onActivityResult turns a returned bitmap into 8-bit luminance, runs ZXing's MultiFormatReader on
 * it and starts the result screen with the text.
 */
package com.galsara;

import M3.j_2;

import app.ads.ActionRunner;
import app.ads.ScannerClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import prefs.PrefsHelper;

import com.google.android.gms.internal.ads.tt;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import g.h;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import consent.AdHelperSingleton;

public class MainQRCodeScanner extends h {
    public static final int DEFAULT_FLAG = View.SYSTEM_UI_FLAG_VISIBLE;
    public ImageView galleryImage;
    public DecoratedBarcodeView barcodeScannerView;
    public boolean flashlightOn = false;
    public boolean ss = true;


    /**
     * Built with this activity and the value 23; the same instance is handed to the PrefsHelper
     * decode callback in onCreate.
     */
    public final AdHelperSingleton adManager = new AdHelperSingleton(this,23);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only request code 101 with RESULT_OK and non-null data is handled; a cancelled pick or
        // any other result leaves the screen unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            Bitmap bitmap = null;
            try {
                // If loading fails, the stack trace is printed and bitmap stays null, so decoding
                // is skipped and no toast is shown.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                // Use ZXing to decode the QR code in the image
                MultiFormatReader qrReader = new MultiFormatReader();
                try {

                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Two full-size buffers are held at once: one int per pixel here and one byte
                    // per pixel below. A 4000x3000 image takes 12,000,000 ints (48 MB) plus 12 MB
                    // of bytes.
                    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    byte[] data1 = new byte[width * height];
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int index = y * width + x;
                            int pixel = pixels[index];
                            // The three weights add up to 1024, so the shift by 10 divides by 1024
                            // and keeps the result in 0..255. White 0xFFFFFF gives 1024*255>>10 =
                            // 255, and pure red 0xFF0000 gives 306*255>>10 = 76.
                            int luminance = (306 * ((pixel >> 16) & 0xFF) + 601 * ((pixel >> 8) & 0xFF) + 117 * (pixel & 0xFF)) >> 10;
                            data1[index] = (byte) luminance;
                        }
                    }

                    // Create a luminance source from the grayscale data
                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data1, bitmap.getWidth(), bitmap.getHeight(), 0, 0, bitmap.getWidth(), bitmap.getHeight(), false);

                    // Decode the QR code
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                    // The crop covers the whole image (offset 0,0, full width and height) without
                    // mirroring. decode throws when no barcode is found, and the catch turns that
                    // into the toast.
                    String text_result = qrReader.decode(binaryBitmap).getText();

                    ss = false;

                    Intent intent = new Intent(getApplicationContext(), MainActivity_Result.class);
                    intent.putExtra("_result", text_result);
                    startActivity(intent);

                } catch (Exception e) {
                    // QR code not found or error occurred
                    Toast.makeText(this, "No QR Code found in the image", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_qr_code_scanner);

        View back = findViewById(R.id.scanner_back);
        back.setOnClickListener(new ScannerClickListener(this, 0));
        h().a(this, new ActionRunner(this, 10));

        galleryImage = findViewById(R.id.flash);

        barcodeScannerView = findViewById(R.id.barcode_scanner);
        // Specify the barcode formats you want to focus on
        List<BarcodeFormat> targetFormats = Arrays.asList(
                BarcodeFormat.CODE_39
        );
        // restrict decoding to the listed formats
        BarcodeView barcodeView = barcodeScannerView.getBarcodeView();
        tt decoderFactory = new tt();
        decoderFactory.c = targetFormats;
        barcodeView.setDecoderFactory(decoderFactory);

        // set to scanner
        barcodeScannerView.a(getIntent());

        // decode continuously, passing results on to adManager
        BarcodeView scannerBarcodeView = barcodeScannerView.o;
        // The callback receives the scanner view and adManager with 6 and false, and it is
        // assigned to the barcode view before h() is called on it.
        PrefsHelper decodeCallback = new PrefsHelper(barcodeScannerView, adManager, 6, false);
        scannerBarcodeView.O = 3;
        scannerBarcodeView.P = decodeCallback;
        scannerBarcodeView.h();

        j_2 cameraSettings = new j_2();
        cameraSettings.a = 0;
        barcodeScannerView.getBarcodeView().setCameraSettings(cameraSettings);

        barcodeScannerView.o.d();
        galleryImage.setOnClickListener(new ScannerClickListener(this, 2));

        View qrmode = findViewById(R.id.qrmode);
        qrmode.setOnClickListener(new ScannerClickListener(this, 1));

        // Premium and Remove Ads
        String name = "Router Admin and WiFi Analyzer";
        SharedPreferences settings = getSharedPreferences(name, Context.MODE_PRIVATE);
        settings.edit();
        // DEFAULT_FLAG is View.SYSTEM_UI_FLAG_VISIBLE, which is 0, so this tests for Premium 0
        // with isRemoveAd2 set; its only effect here is a debug log.
        if (settings.getInt("Premium", 0) == DEFAULT_FLAG && settings.getBoolean("isRemoveAd2", false)) {
            Log.d("RemoveAds", "Remove ads On");
        }
    }

    // The camera preview runs only while the screen is in front.
    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, which already made
        // this same o.d() call.
        barcodeScannerView.o.d();
    }

    @Override
    public final void onPause() {
        super.onPause();
        barcodeScannerView.o.pause();
    }
}
