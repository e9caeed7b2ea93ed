/*
 * Stand-in for the billing library's callback: a purchase flow has ended (purchases is null
 * unless it is OK).
 */
package com.android.billingclient.api;

import billing.PurchaseResult;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(PurchaseResult result, List<Purchase> purchases);
}
