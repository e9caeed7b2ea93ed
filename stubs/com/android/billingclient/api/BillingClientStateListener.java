/* Stand-in for the billing library's callback: the connection to the billing service is set up. */
package com.android.billingclient.api;

import billing.PurchaseResult;

public interface BillingClientStateListener {
    void onBillingSetupFinished(PurchaseResult result);
}
