/*
 * Drives the QR and barcode scanner screen with generated code images, fed both as live frames to
 * its BarcodeView and as gallery picks through a replaced MediaStore call. code renders text with
 * a ZXing writer into a bitmap with real pixels, which the native graphics mode provides, pick
 * sends such a bitmap through the pick-image round trip, and the assert helpers check which screen
 * was started next. Each test gets a fresh scanner activity because JUnit builds a new instance of
 * the class for every test method.
 */
package com.galsara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScannerScreenTest.PickedImages.class)
public class ScannerScreenTest {
    /** The device's gallery: decodes the picked image's bytes (Robolectric's gives a blank bitmap). */
    @Implements(MediaStore.Images.Media.class)
    public static class PickedImages {
        /**
         * Decodes whatever stream is registered for the uri, which pick fills with PNG bytes, so
         * the bitmap carries the generated code.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            return BitmapFactory.decodeStream(resolver.openInputStream(uri));
        }
    }

    private final MainQRCodeScanner scanner = Robolectric.buildActivity(MainQRCodeScanner.class).setup().get();
    private final ShadowActivity shadow = shadowOf(scanner);

    private static Bitmap code(Writer writer, BarcodeFormat format, String text) throws Exception {
        // 300 by 150 is the requested size; the matrix may differ, so its width and height are
        // read back.
        BitMatrix matrix = writer.encode(text, format, 300, 150);
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major layout puts pixel (x, y) at y * w + x; set modules become opaque black
                // and all others opaque white.
                pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private void assertResultOpened(String text) {
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity_Result.class.getName(), next.getComponent().getClassName());
        assertEquals(text, next.getStringExtra("_result"));
    }

    private void assertMainOpened() {
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liveCode39FrameOpensResult() throws Exception {
        // A Code 39 frame decoded live opens the result screen with the encoded text.
        scanner.barcodeScannerView.o.decodeFrame(code(new Code39Writer(), BarcodeFormat.CODE_39, "WIFI-39"));
        assertResultOpened("WIFI-39");
    }

    @Test
    public void liveFramesOfOtherFormatsOrNoCodeReadNothingAndScanningGoesOn() throws Exception {
        BarcodeView view = scanner.barcodeScannerView.o;
        // Live decoding returns null for a QR code and for a bitmap with no code at all.
        assertNull(view.decodeFrame(code(new QRCodeWriter(), BarcodeFormat.QR_CODE, "QR")));
        assertNull(view.decodeFrame(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        // Neither miss opened a screen, and the next good frame still does, so a failed frame does
        // not end scanning.
        assertNull(shadow.getNextStartedActivity());
        view.decodeFrame(code(new Code39Writer(), BarcodeFormat.CODE_39, "AGAIN"));
        assertResultOpened("AGAIN");
    }

    @Test
    public void leavingTheScreenStopsThePreviewAndComingBackScansAgain() throws Exception {
        ActivityController<MainQRCodeScanner> screen = Robolectric.buildActivity(MainQRCodeScanner.class).setup();
        BarcodeView view = screen.get().barcodeScannerView.o;
        // Pausing clears previewActive, and frames decode to null while paused.
        screen.pause();
        assertFalse(view.previewActive);
        assertNull(view.decodeFrame(code(new Code39Writer(), BarcodeFormat.CODE_39, "AWAY")));
        screen.resume();
        // After resume the same view decodes again and returns the encoded text.
        assertEquals("BACK", view.decodeFrame(code(new Code39Writer(), BarcodeFormat.CODE_39, "BACK")).getText());
    }

    private void pick(Bitmap image) {
        // The uri is only a key; the bytes registered for it below are what the replaced getBitmap
        // reads.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded pixels match the generated code exactly.
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(scanner.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        scanner.findViewById(R.id.qrmode).performClick();
        // The qrmode view starts a pick for result with request code 101, and its action is
        // ACTION_PICK.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivity().getAction());
        // Delivers RESULT_OK with the uri as data to the pending request, then idles so the decode
        // runs.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void galleryQrImageOpensResult() throws Exception {
        pick(code(new QRCodeWriter(), BarcodeFormat.QR_CODE, "http://127.0.0.1/qr"));
        assertResultOpened("http://127.0.0.1/qr");
    }

    @Test
    public void galleryImageWithoutCodeToasts() throws Exception {
        // The flash view is clicked before the pick, and after the pick the torch is expected to
        // be off.
        scanner.findViewById(R.id.flash).performClick();
        pick(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));
        assertFalse(scanner.barcodeScannerView.o.torchOn);
        // An image without any code gives this toast and starts no screen.
        assertEquals("No QR Code found in the image", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
    }

    private void assertIcon(int id) {
        // The same constant state means both drawables come from the same resource.
        assertSame(scanner.getDrawable(id).getConstantState(), scanner.galleryImage.getDrawable().getConstantState());
    }

    @Test
    public void flashTogglesTorchAndIconAndBackTurnsItOff() {
        BarcodeView view = scanner.barcodeScannerView.o;
        // The galleryImage view toggles the torch, and its icon follows the torch state.
        scanner.galleryImage.performClick();
        assertTrue(view.torchOn);
        assertIcon(R.drawable.flash_on);
        scanner.galleryImage.performClick();
        assertFalse(view.torchOn);
        assertIcon(R.drawable.flash_off);

        // The torch is switched on before leaving, so the check below shows that the back view
        // turns it off.
        scanner.galleryImage.performClick();
        scanner.findViewById(R.id.scanner_back).performClick();
        assertFalse(view.torchOn);
        assertMainOpened();

        // The same is checked for the system back key.
        scanner.galleryImage.performClick();
        scanner.onBackPressed();
        assertFalse(view.torchOn);
        assertMainOpened();
    }
}
