package app.analytics;

import java.util.Arrays;
import java.util.List;

/** Every configuration flag of the measurement parts. */
public final class FlagRegistry {
    public static final List all = Arrays.asList(ConfigFlags.UNIQUE_FILTER_TIMESTAMPS);
}
