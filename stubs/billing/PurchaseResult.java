/*
 * Stand-in for the billing library's result of a call (BillingResult): its response code
 * (0 = OK) and a debug message.
 */
package billing;

public final class PurchaseResult {
    public final int responseCode;
    public final String debugMessage;

    public PurchaseResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
