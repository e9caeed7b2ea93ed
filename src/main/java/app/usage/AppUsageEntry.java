/*
 * Plain holder for a label with its boxed start and end milliseconds.
 */
package app.usage;

public final class AppUsageEntry {
    public String label;
    public Long startMillis;
    public Long endMillis;
}
