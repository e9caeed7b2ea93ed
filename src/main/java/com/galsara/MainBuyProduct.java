/*
 * Sells the remove-ads product. onCreate disables the buy button and starts the billing
 * connection. On success, onBillingSetupFinished asks for the product details and for earlier
 * purchases. The details enable the button, and a click starts the purchase flow. New purchases
 * pass to BillingPurchaseHandler, handlePurchase acknowledges one by its token, and the answer
 * goes back to the handler. The calls follow that order because each step runs in the previous
 * step's callback.
 */
package com.galsara;

import app.ads.ActionRunner;
import app.ads.BillingPurchaseHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import billing.PurchaseResult;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import g.h;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import prefs.PrefsHelper;

/**
 * Remove-ads purchase. Connects to billing, lists the product, and the buy button launches the
 * purchase; the billing callbacks go on to BillingPurchaseHandler.
 */
public class MainBuyProduct extends h implements View.OnClickListener, BillingClientStateListener,
        ProductDetailsResponseListener, PurchasesResponseListener, PurchasesUpdatedListener,
        AcknowledgePurchaseResponseListener {
    /**
     * The single product id asked for in the details query.
     */
    public static final String PRODUCT_ID = "remove_ads";

    public PrefsHelper preferences;
    /**
     * Only the first entry is ever bought; an empty list keeps the button disabled.
     */
    public final ArrayList productDetailsList = new ArrayList();
    /**
     * Gets this activity, so it can read the product list and call handlePurchase.
     */
    public final BillingPurchaseHandler purchaseHandler = new BillingPurchaseHandler(this);
    public BillingClient billingClient;
    public TextView productText;
    public View buyButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_product);
        preferences = new PrefsHelper(this, 7);

        productText = findViewById(R.id.buyProductName);
        buyButton = findViewById(R.id.buyButton);
        // Disabled until product details arrive, so a click cannot come before there is a product.
        buyButton.setEnabled(false);
        buyButton.setOnClickListener(this);

        h().a(this, new ActionRunner(this, 9));

        billingClient = new BillingClient(this, this);
        // The result comes back in onBillingSetupFinished.
        billingClient.startConnection(this);
    }

    @Override
    public final void onBillingSetupFinished(PurchaseResult result) {
        // 0 is the success code; on any other code nothing is queried and the button stays
        // disabled.
        if (result.responseCode == 0) {
            billingClient.queryProductDetailsAsync(Collections.singletonList(PRODUCT_ID), this);
            // Earlier purchases are fetched too, so the handler also sees purchases made before
            // this screen opened.
            billingClient.queryPurchasesAsync(this);
        }
    }

    @Override
    public final void onProductDetailsResponse(PurchaseResult result, List<ProductDetails> details) {
        if (result.responseCode == 0) {
            // The handler gets a copy of the details; a failed response leaves it untouched.
            purchaseHandler.updateProductList(new ArrayList(details));
        }
        // Read after the handler's update, so whatever updateProductList put in productDetailsList
        // decides the label and the button.
        boolean listed = !productDetailsList.isEmpty();
        productText.setText(listed ? R.string.buy_product_name : R.string.buy_product_missing);
        buyButton.setEnabled(listed);
    }

    @Override
    public final void onQueryPurchasesResponse(PurchaseResult result, List<Purchase> purchases) {
        purchaseHandler.acknowledgePendingPurchases(result, purchases);
    }

    @Override
    public final void onClick(View view) {
        // Guards against a click while the list is empty.
        if (!productDetailsList.isEmpty()) {
            billingClient.launchBillingFlow(this, (ProductDetails) productDetailsList.get(0));
        }
    }

    @Override
    public final void onPurchasesUpdated(PurchaseResult result, List<Purchase> purchases) {
        // Both the result and the purchases go to the handler unchecked; it decides what to do
        // with failures.
        purchaseHandler.handlePurchases(result, purchases);
    }

    /** Acknowledges the purchase; onRemoveAdPurchaseResult gets the answer. */
    public final void handlePurchase(Purchase purchase) {
        billingClient.acknowledgePurchase(purchase.getPurchaseToken(), this);
    }

    @Override
    public final void onAcknowledgePurchaseResponse(PurchaseResult result) {
        // The handler judges the acknowledge result.
        purchaseHandler.onRemoveAdPurchaseResult(result);
    }
}
