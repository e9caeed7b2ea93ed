/* Stand-in for the billing library's callback: the products asked for are known. */
package com.android.billingclient.api;

import billing.PurchaseResult;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(PurchaseResult result, List<ProductDetails> details);
}
