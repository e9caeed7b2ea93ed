/*
 * Received and sent byte totals returned by the per-app usage lookups.
 */
package app.usage;

public final class TimeTotals {
    public long rxBytes;
    public long txBytes;
}
