package app.ads;

import android.content.Intent;
import android.content.SharedPreferences;

import com.galsara.MainActivity;
import com.galsara.MainBuyProduct;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import billing.PurchaseResult;

/**
 * Billing callbacks for {@link MainBuyProduct}.
 */
public final class BillingPurchaseHandler {

    public final MainBuyProduct product;

    public BillingPurchaseHandler(MainBuyProduct product) {
        this.product = product;
    }

    /**
     * On success stores the remove-ad flag and restarts into {@link MainActivity}.
     *
     * @param result purchase result details
     */
    public void onRemoveAdPurchaseResult(PurchaseResult result) {

        // Only response code 0 counts as success. Any other code leaves the flag unset and keeps
        // this screen open.
        if (result.responseCode == 0) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) product.preferences.editor;
            editor.putBoolean("isRemoveAd2", true);
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
            // Wrapping the finish and the start with overridePendingTransition(0, 0) makes the
            // switch to MainActivity run without animation.
            product.finish();
            product.overridePendingTransition(0, 0);
            product.startActivity(
                    new Intent(product.getApplicationContext(), MainActivity.class));
            product.overridePendingTransition(0, 0);
        }
    }

    /**
     * Replaces the cached product details.
     *
     * @param productList product details returned by the billing library
     */
    public void updateProductList(ArrayList productList) {

        // The list is cleared first so it holds only the latest result. An empty productList
        // leaves it empty.
        product.productDetailsList.clear();
        product.productDetailsList.addAll(productList);
    }

    /**
     * Hands every returned purchase to the activity.
     *
     * @param result purchase result details
     * @param purchases purchases returned by billing library
     */
    public void handlePurchases(
            PurchaseResult result,
            List purchases) {

        // A non-zero code or null purchases are ignored without any callback.
        if (result.responseCode == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                product.handlePurchase(purchase);
            }
        }
    }

    /**
     * Hands purchases that are neither pending nor acknowledged to the activity.
     *
     * @param result query result
     * @param activePurchases purchases returned by the query
     */
    public void acknowledgePendingPurchases(
            PurchaseResult result,
            List activePurchases) {

        if (result.responseCode != 0) {
            return;
        }

        // When the code is 0, activePurchases must not be null.
        for (Purchase purchase : (List<Purchase>) activePurchases) {
            // A missing "purchaseState" defaults to 1 (not pending) and a missing "acknowledged"
            // defaults to true, so a purchase with neither field is skipped.
            boolean isPending = purchase.c.optInt("purchaseState", 1) == 4;
            boolean isAcknowledged = purchase.c.optBoolean("acknowledged", true);

            if (!isPending && !isAcknowledged) {
                product.handlePurchase(purchase);
            }
        }
    }
}
