/*
 * Checks that the app's launcher intent resolves to Splash, and that Splash, built from that
 * intent, inflates a layout holding its splashlog and splashcountdown views.
 */
package com.galsara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherScreenOpensWithItsLayout() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();

        assertNotNull(splash.findViewById(R.id.splashlog));
        assertNotNull(splash.findViewById(R.id.splashcountdown));
    }
}
