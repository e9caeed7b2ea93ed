/*
 * Walks the start guide, Load1, through its two pages and then the welcome screen
 * MainWellcomeBack, checking page fragments, indicator tints, button text, ads and the screens
 * started. MARKED and GRAY are the tints for the shown page's indicator and the other one;
 * assertEquals on them works because PorterDuffColorFilter compares color and mode. assertPage
 * idles the main looper before reading the fragment container, so any work posted by a click has
 * run.
 */
package com.galsara.SplashNew;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.splash.ui.FirstPageFragment;
import app.splash.ui.SecondPageFragment;

import com.galsara.MainActivity;
import com.galsara.R;
import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartGuideTest {
    private static final PorterDuffColorFilter MARKED = new PorterDuffColorFilter(Color.parseColor("#F44336"), PorterDuff.Mode.SRC_ATOP);
    private static final PorterDuffColorFilter GRAY = new PorterDuffColorFilter(Color.parseColor("#E3E3E3"), PorterDuff.Mode.SRC_ATOP);
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void guidePagesThroughIndicatorsAndNextThenOpensTheWelcome() {
        Load1 guide = Robolectric.buildActivity(Load1.class).setup().get();
        TextView next = guide.findViewById(R.id.nextBtnText1);
        ImageView first = guide.findViewById(R.id.imageView1);
        ImageView second = guide.findViewById(R.id.imageView2);
        assertPage(guide, FirstPageFragment.class);

        // Tapping an indicator jumps to its page, swaps both tints and turns the button text to
        // Start on the last page.
        second.performClick();
        assertPage(guide, SecondPageFragment.class);
        assertEquals("Start", next.getText().toString());
        assertEquals(GRAY, first.getColorFilter());
        assertEquals(MARKED, second.getColorFilter());

        first.performClick();
        assertPage(guide, FirstPageFragment.class);
        assertEquals("Next", next.getText().toString());
        assertEquals(MARKED, first.getColorFilter());
        assertEquals(GRAY, second.getColorFilter());

        // From the first page Next only moves to the second page and starts nothing.
        next.performClick();
        assertPage(guide, SecondPageFragment.class);
        assertNull(shadowOf(app).getNextStartedActivity());
        // On the last page the same button opens the welcome screen.
        next.performClick();
        assertEquals(MainWellcomeBack.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void welcomeShowsItsAdAndContinueOrBackOpenMainAndRemoveAdsHidesTheAd() {
        MainWellcomeBack welcome = Robolectric.buildActivity(MainWellcomeBack.class).setup().get();
        // Idling lets the ad load posted during setup finish before its template is read.
        shadowOf(getMainLooper()).idle();
        assertNotNull(((TemplateView) welcome.findViewById(R.id.my_template)).nativeAd);
        welcome.findViewById(R.id.continu_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        welcome.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The committed flag is read by the newly built welcome screen during setup, which then
        // hides the ad template.
        app.getSharedPreferences("Router Admin and WiFi Analyzer", 0).edit().putBoolean("isRemoveAd2", true).commit();
        welcome = Robolectric.buildActivity(MainWellcomeBack.class).setup().get();
        assertEquals(View.GONE, welcome.findViewById(R.id.my_template).getVisibility());
    }

    private static void assertPage(Load1 guide, Class<?> page) {
        shadowOf(getMainLooper()).idle();
        assertEquals(page, guide.getFragmentManager().findFragmentById(R.id.fragment_container).getClass());
    }
}
