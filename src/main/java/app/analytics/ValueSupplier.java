package app.analytics;

/** Gives a configuration flag its current value. */
public interface ValueSupplier {
    Object resolve();
}
