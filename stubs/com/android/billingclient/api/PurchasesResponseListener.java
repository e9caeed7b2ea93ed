/* Stand-in for the billing library's callback: the owned purchases are known. */
package com.android.billingclient.api;

import billing.PurchaseResult;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(PurchaseResult result, List<Purchase> purchases);
}
