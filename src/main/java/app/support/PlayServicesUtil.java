/*
 * Checks once per process whether the Google Play services package is installed with acceptable
 * signatures, and caches the outcome in static flags. Later calls reuse the cached answer, and
 * builds of any type other than user report success regardless.
 */
package app.support;

import app.wrappers.PackageManagerWrapper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PlayServicesUtil {
    public static final AtomicBoolean checkStarted;
    public static boolean checkDone;
    public static boolean playServicesValid;
    public static final AtomicBoolean issueReported;
    public static final int sentinel;

    static {
        sentinel = 0;
        checkStarted = new AtomicBoolean();
        issueReported = new AtomicBoolean();
    }

    public static boolean isPlayServicesInstalled(Context context) {
        // checkDone is set in the finally block, so even a failed lookup is never retried.
        if(!checkDone) {
            try {
                // 64 requests the package signatures
                PackageInfo info = PackageManagerWrapper.getInstance(context).getPackageInfo("com.google.android.gms", 64);
                PlayServicesVerifier.verify(context);
                // Valid only when matches with false rejects the package and matches with true
                // accepts it; a null package info counts as invalid.
                if(info != null && !PlayServicesVerifier.matches(info, false) && PlayServicesVerifier.matches(info, true)) {
                    PlayServicesUtil.playServicesValid = true;
                } else {
                    PlayServicesUtil.playServicesValid = false;
                }
            }
            catch(PackageManager.NameNotFoundException e) {
                // A missing package leaves playServicesValid at its default of false.
                Log.w("GooglePlayServicesUtil", "Cannot find Google Play services package name.", e);
            }
            finally {
                PlayServicesUtil.checkDone = true;
            }
        }

        // Builds other than "user" always pass
        return PlayServicesUtil.playServicesValid || !"user".equals(Build.TYPE);
    }
}
