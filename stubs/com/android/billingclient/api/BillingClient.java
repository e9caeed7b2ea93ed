/*
 * Stand-in for the Play Billing client; there is no store here. It answers unpaid: a purchase
 * flow comes back canceled and the owned purchases are none. Only a test's own call of
 * setTestPurchase makes it report that purchase as made and owned, and acknowledge it.
 * Callbacks run at once, on the caller's thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import billing.PurchaseResult;

public final class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;
    private static Purchase testPurchase;

    public final PurchasesUpdatedListener listener;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the purchase the store reports from now on; null, the default, for none. */
    public static void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new PurchaseResult(OK, ""));
    }

    public void queryProductDetailsAsync(List<String> productIds, ProductDetailsResponseListener detailsListener) {
        ArrayList<ProductDetails> details = new ArrayList<>();
        for (String productId : productIds) {
            details.add(new ProductDetails(productId));
        }
        detailsListener.onProductDetailsResponse(new PurchaseResult(OK, ""), details);
    }

    public void launchBillingFlow(Activity activity, ProductDetails product) {
        if (testPurchase != null && product.productId.equals(testPurchase.c.optString("productId"))) {
            ArrayList<Purchase> purchases = new ArrayList<>();
            purchases.add(testPurchase);
            listener.onPurchasesUpdated(new PurchaseResult(OK, ""), purchases);
        } else {
            listener.onPurchasesUpdated(new PurchaseResult(USER_CANCELED, "No store here"), null);
        }
    }

    public void queryPurchasesAsync(PurchasesResponseListener purchasesListener) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        if (testPurchase != null) {
            purchases.add(testPurchase);
        }
        purchasesListener.onQueryPurchasesResponse(new PurchaseResult(OK, ""), purchases);
    }

    /** Acknowledges the reported purchase, unless it is pending (purchaseState 4). */
    public void acknowledgePurchase(String purchaseToken, AcknowledgePurchaseResponseListener ackListener) {
        Purchase purchase = testPurchase;
        if (purchase != null && purchase.getPurchaseToken().equals(purchaseToken)
                && purchase.c.optInt("purchaseState", 1) != 4) {
            try {
                purchase.c.put("acknowledged", true);
            } catch (JSONException ignored) {
            }
            ackListener.onAcknowledgePurchaseResponse(new PurchaseResult(OK, ""));
        } else {
            ackListener.onAcknowledgePurchaseResponse(new PurchaseResult(ITEM_NOT_OWNED, "Not owned"));
        }
    }
}
