package app.analytics;

/** A configuration flag: its key, its default, and the supplier of its configured value. */
public final class ConfigFlags {
    /** Keep each timestamp (seconds) once in a filter's timestamp list. */
    public static final ConfigFlags UNIQUE_FILTER_TIMESTAMPS = new ConfigFlags("measurement.audience.unique_filter_timestamps", Boolean.FALSE, Flags.FLAG_19);

    public final String key;
    public final Object defaultValue;
    public final ValueSupplier supplier;

    public ConfigFlags(String key, Object defaultValue, ValueSupplier supplier) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }

    public Object get() {
        Object value = supplier.resolve();
        return value == null ? defaultValue : value;
    }
}
