/*
 * Opens the scan result screen with a result text in the "_result" extra and checks that it shows
 * the text, copies it to the clipboard, routes close and both back actions, and hides its native
 * ad once ads are marked removed. open idles the main looper after setup so work posted during
 * creation, such as loading the ad, has run before the test reads the screen.
 */
package com.galsara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScannerResultScreenTest {
    private static MainActivity_Result open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity_Result.class).putExtra("_result", "WIFI:S:home;;");
        MainActivity_Result result = Robolectric.buildActivity(MainActivity_Result.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    private static void assertOpens(MainActivity_Result result, Class<?> next) {
        // Consumes one recorded start, so successive calls check successive navigations.
        assertEquals(next.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTextCopiesItAndLeaves() {
        MainActivity_Result result = open();
        assertEquals("WIFI:S:home;;", ((TextView) result.findViewById(R.id.id_txt_result_title)).getText().toString());

        result.findViewById(R.id.id_action_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the first item of the primary clip.
        assertEquals("WIFI:S:home;;", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Data has been copied", ShadowToast.getTextOfLatestToast());

        // Close returns to the scanner, while both back paths return to MainActivity.
        result.findViewById(R.id.id_action_close).performClick();
        assertOpens(result, MainQRCodeScanner.class);
        result.findViewById(R.id.id_action_back).performClick();
        assertOpens(result, MainActivity.class);
        result.onBackPressed();
        assertOpens(result, MainActivity.class);
    }

    @Test
    public void nativeAdShowsUnlessAdsAreRemoved() {
        TemplateView ad = open().findViewById(R.id.adContainer);
        assertNotNull(ad.nativeAd);

        // commit writes the flag synchronously, and the next open reads it during setup, so that
        // screen's ad container is GONE.
        RuntimeEnvironment.getApplication().getSharedPreferences("Router Admin and WiFi Analyzer", 0).edit().putBoolean("isRemoveAd2", true).commit();
        assertEquals(View.GONE, open().findViewById(R.id.adContainer).getVisibility());
    }
}
