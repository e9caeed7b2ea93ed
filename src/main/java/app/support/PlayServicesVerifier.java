package app.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Base64;

import java.util.HashSet;

/**
 * Checks a package's signing certificate against the known keys. No keys ship here: releaseKeys
 * and testKeys (Base64 of the certificate) start empty.
 */
public final class PlayServicesVerifier {
    public static final HashSet<String> releaseKeys = new HashSet<String>();
    public static final HashSet<String> testKeys = new HashSet<String>();
    public static Context context;

    /** Binds the verifier to the application context on first use. */
    public static synchronized void verify(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    /** True when the package has one certificate, a release key, or a test key if allowed. */
    public static boolean matches(PackageInfo info, boolean allowTestKeys) {
        if (info == null || info.signatures == null || info.signatures.length != 1) return false;
        String key = Base64.encodeToString(info.signatures[0].toByteArray(), Base64.NO_WRAP);
        return releaseKeys.contains(key) || allowTestKeys && testKeys.contains(key);
    }
}
