/*
 * Static argument checks: each throws on bad input and otherwise returns its argument unchanged,
 * so a check can wrap an expression.
 */
package common;

import android.text.TextUtils;

/** Argument checks of the analytics parts. */
public final class Checks {
    public static String checkNotEmpty(String value) {
        // A null and a zero-length string both throw.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
