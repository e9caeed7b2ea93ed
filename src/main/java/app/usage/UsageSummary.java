/*
 * A mutable record of a labelled date range with mobile and Wi-Fi received and sent counts; the
 * `Long` fields start null until set.
 */
package app.usage;

public final class UsageSummary {
    public String label;
    public Long mobileRx;
    public Long mobileTx;
    public Long wifiRx;
    public Long wifiTx;
    public String startDate;
    public String endDate;
}
