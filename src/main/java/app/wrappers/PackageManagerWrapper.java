/*
 * Keeps one wrapper per application context and reads package info through that context's package
 * manager.
 */
package app.wrappers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The package manager of the application's context. */
public final class PackageManagerWrapper {
    public static PackageManagerWrapper instance;
    public final Context context;

    public PackageManagerWrapper(Context context) {
        this.context = context;
    }

    public static synchronized PackageManagerWrapper getInstance(Context context) {
        // Falls back to the given context when it has no application context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The cached instance is replaced whenever a different context object arrives; the check
        // is by identity, not equals.
        if (instance == null || instance.context != app) {
            instance = new PackageManagerWrapper(app);
        }
        return instance;
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no package of that name is installed.
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
