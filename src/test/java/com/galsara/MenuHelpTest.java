/*
 * Walks the two-page M_Help screen: Next turns to the second page with a fade-in, the indicators
 * switch pages and relabel the Next button, and Next on the last page, Skip and back each start
 * MainActivity. click, taken from MenuMainActivityTest, returns the intent that the click started.
 */
package com.galsara;

import static android.os.Looper.getMainLooper;
import static com.galsara.MenuMainActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;

import app.splash.ui.FirstPageFragment;
import app.splash.ui.SecondPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuHelpTest {
    private static Fragment shown(M_Help help) {
        return help.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void helpPagesTurnAndLeaveForMain() {
        M_Help help = Robolectric.buildActivity(M_Help.class).setup().get();
        // Idling the main looper lets the first page fragment attach before it is looked up.
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(help) instanceof FirstPageFragment);
        assertEquals("Next", help.nextText.getText().toString());

        help.findViewById(R.id.helpNext).performClick();
        // Executing the transaction without idling leaves the enter animation at its first frame.
        help.getFragmentManager().executePendingTransactions();
        // The second page fades in (page_enter): its first frame is transparent.
        assertEquals(0f, shown(help).getView().getAlpha(), 0f);
        shadowOf(getMainLooper()).idle();
        // Turning a page starts no activity.
        assertNull(shadowOf(help).getNextStartedActivity());
        assertEquals(1f, shown(help).getView().getAlpha(), 0f);
        assertTrue(shown(help) instanceof SecondPageFragment);
        assertEquals("Done", help.nextText.getText().toString());

        // The first indicator jumps straight back to page one and sets the button text back to
        // Next.
        click(help, R.id.helpIndicator1);
        assertTrue(shown(help) instanceof FirstPageFragment);
        assertEquals("Next", help.nextText.getText().toString());
        click(help, R.id.helpIndicator2);
        assertTrue(shown(help) instanceof SecondPageFragment);
        // On the last page, Next leaves for MainActivity instead of turning a page.
        assertEquals(MainActivity.class.getName(), click(help, R.id.helpNext).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), click(help, R.id.helpSkip).getComponent().getClassName());
        help.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }
}
