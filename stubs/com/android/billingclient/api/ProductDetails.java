/* Stand-in for the billing library's details of one product on sale. */
package com.android.billingclient.api;

public final class ProductDetails {
    public final String productId;

    public ProductDetails(String productId) {
        this.productId = productId;
    }
}
