/*
 * Covers three support pieces: FeatureVersion parceling, equality and text form;
 * CancelableDialogFragment showing a given dialog or a built fallback and forwarding cancels; and
 * PlayServicesUtil caching one Play services check in static fields. The last test saves
 * Build.TYPE and clears the verifier's testKeys in finally, because both are static and would
 * outlive the test.
 */
package app.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SupportPartsTest {

    @Test
    public void featureVersionRoundTripsAndComparesByItsEffectiveVersion() {
        // A version of -1 falls back to the legacy version, so the effective version is 3.
        FeatureVersion feature = new FeatureVersion(3, -1L, "f");
        Parcel p = Parcel.obtain();
        feature.writeToParcel(p, 0);
        p.setDataPosition(0);
        FeatureVersion back = FeatureVersion.CREATOR.createFromParcel(p);
        assertEquals("f", back.name);
        assertEquals(3, back.legacyVersion);
        // After the round trip, the effective version 3 is held as version.
        assertEquals(3L, back.version);
        assertEquals(feature, back);
        assertEquals(feature.hashCode(), back.hashCode());
        assertEquals(FeatureVersion[].class, FeatureVersion.CREATOR.newArray(1).getClass());
        assertEquals("FeatureVersion{name=f, version=3}", feature.toString());

        // Equality uses the name and the effective version, so version -1 with legacy 5 equals
        // version 5.
        assertEquals(new FeatureVersion(5, -1L, "n"), new FeatureVersion(-1, 5L, "n"));
        // A set version wins over the legacy one, so legacy 1 and 2 still match at version 1.
        assertEquals(new FeatureVersion(1, 1L, null), new FeatureVersion(2, 1L, null));
        assertNotEquals(new FeatureVersion(1, 1L, null), new FeatureVersion("n"));
        assertNotEquals(new FeatureVersion("n"), new FeatureVersion(1, 2L, "n"));
    }

    @Test
    public void dialogFragmentShowsItsDialogOrBuildsTheFallbackAndForwardsCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CancelableDialogFragment fragment = new CancelableDialogFragment();
        fragment.dialog = new AlertDialog.Builder(activity).setMessage("m").create();
        final DialogInterface[] cancelled = {null};
        fragment.cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelled[0] = dialog;
            }
        };
        // show only queues a transaction; executing it and idling the main looper lets the dialog
        // appear.
        fragment.show(activity.getFragmentManager(), "dialog");
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.dialog.isShowing());
        fragment.dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the dialog reaches cancelListener with that same dialog.
        assertSame(fragment.dialog, cancelled[0]);

        // With no dialog supplied, the fragment builds fallbackDialog and returns that same
        // instance from onCreateDialog on each call.
        CancelableDialogFragment empty = new CancelableDialogFragment(0);
        empty.show(activity.getFragmentManager(), "empty");
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(empty.fallbackDialog, empty.getDialog());
        assertTrue(empty.fallbackDialog.isShowing());
        assertSame(empty.fallbackDialog, empty.onCreateDialog(null));
        // onCancel with no listener set must not throw.
        empty.onCancel(empty.fallbackDialog);
    }

    @Test
    public void playServicesAreCheckedOnceAndNonUserBuildsPass() {
        Context context = RuntimeEnvironment.getApplication();
        String type = Build.TYPE;
        // Resets the static cache so that the first call below performs a fresh check.
        PlayServicesUtil.checkDone = false;
        PlayServicesUtil.playServicesValid = false;
        try {
            ReflectionHelpers.setStaticField(Build.class, "TYPE", "user");
            // On a user build with no Play services package installed, the check fails and is
            // recorded as done.
            assertFalse(PlayServicesUtil.isPlayServicesInstalled(context));
            assertTrue(PlayServicesUtil.checkDone);
            ReflectionHelpers.setStaticField(Build.class, "TYPE", "userdebug");
            // Non-user builds pass even though the cached result is false.
            assertTrue(PlayServicesUtil.isPlayServicesInstalled(context));

            ReflectionHelpers.setStaticField(Build.class, "TYPE", "user");
            PackageInfo gms = new PackageInfo();
            gms.packageName = "com.google.android.gms";
            Signature signature = new Signature(new byte[] {1, 2, 3});
            gms.signatures = new Signature[] {signature};
            shadowOf(context.getPackageManager()).installPackage(gms);
            PlayServicesVerifier.testKeys.add(Base64.encodeToString(signature.toByteArray(), Base64.NO_WRAP));
            // The package with a registered key is now installed, but the cached false is still
            // returned until checkDone is cleared.
            assertFalse(PlayServicesUtil.isPlayServicesInstalled(context));
            PlayServicesUtil.checkDone = false;
            assertTrue(PlayServicesUtil.isPlayServicesInstalled(context));
        } finally {
            PlayServicesVerifier.testKeys.clear();
            ReflectionHelpers.setStaticField(Build.class, "TYPE", type);
        }
    }
}
