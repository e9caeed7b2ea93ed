/*
 * Stand-in for the billing library's purchase: c is its JSON (productId, purchaseToken,
 * purchaseState with 4 = pending, acknowledged).
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public String getPurchaseToken() {
        return c.optString("purchaseToken");
    }
}
