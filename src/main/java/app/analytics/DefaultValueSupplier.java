package app.analytics;

/** Gives a string value by key, or the fallback when there is none. */
public interface DefaultValueSupplier {
    String lookupString(String key, String fallback);
}
