/* Stand-in for Play services' Preconditions: the two checks the ad code makes. */
package checks;

import android.os.Looper;

public final class Preconditions {
    public static Object checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
