package app.common;

import common.Checks;

/** The support parts' name for common.Checks. */
public final class Preconditions {
    public static Object checkNotNull(Object value) {
        return Checks.checkNotNull(value);
    }
}
