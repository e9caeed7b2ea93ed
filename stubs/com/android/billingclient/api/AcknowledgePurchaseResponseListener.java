/* Stand-in for the billing library's callback: a purchase is acknowledged (or not). */
package com.android.billingclient.api;

import billing.PurchaseResult;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(PurchaseResult result);
}
