/*
 * Drives the MainBuyProduct screen against a BillingClient whose single test purchase each test
 * sets and noPurchase clears. A purchase that is bought but not yet acknowledged gets
 * acknowledged; that sets the isRemoveAd2 preference, finishes the screen and restarts
 * MainActivity without its ad views. Every other purchase state, and every failed answer, must
 * leave the preference, the screen and the started activities as they were.
 */
package com.galsara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import billing.PurchaseResult;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BuyProductScreenTest {
    @After
    public void noPurchase() {
        BillingClient.setTestPurchase(null);
    }

    /**
     * Builds a remove_ads purchase with token t1; in these tests state 1 acts as bought and state
     * 4 as pending.
     */
    private static Purchase purchase(int state, boolean acknowledged) throws JSONException {
        return new Purchase("{\"productId\":\"remove_ads\",\"purchaseToken\":\"t1\",\"purchaseState\":"
                + state + ",\"acknowledged\":" + acknowledged + "}");
    }

    private static MainBuyProduct open() {
        return Robolectric.buildActivity(MainBuyProduct.class).setup().get();
    }

    private static boolean adsRemoved() {
        // The flag is read straight from the shared preferences file, as other screens would see
        // it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Router Admin and WiFi Analyzer", 0)
                .getBoolean("isRemoveAd2", false);
    }

    private static void assertUnchanged(MainBuyProduct buy) {
        assertFalse(adsRemoved());
        assertFalse(buy.isFinishing());
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    private static MainActivity assertRestartedWithoutAds(MainBuyProduct buy) {
        assertTrue(adsRemoved());
        assertTrue(buy.isFinishing());
        Intent next = shadowOf(buy).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Launches MainActivity from the started intent, so that its ad views can be checked.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void unpaidPurchaseKeepsAdsAndBackOpensMain() {
        MainBuyProduct buy = open();
        assertEquals(buy.getString(R.string.buy_product_name), ((TextView) buy.findViewById(R.id.buyProductName)).getText().toString());
        assertTrue(buy.buyButton.isEnabled());
        // No test purchase is set, so clicking buy finds nothing to acknowledge.
        buy.buyButton.performClick();
        assertUnchanged(buy);
        buy.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void boughtPurchaseRemovesAdsAndRestartsMain() throws JSONException {
        MainBuyProduct buy = open();
        BillingClient.setTestPurchase(purchase(1, false));
        buy.buyButton.performClick();
        MainActivity main = assertRestartedWithoutAds(buy);
        assertEquals(View.GONE, main.findViewById(R.id.action_retroviewPager).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.adContainer).getVisibility());
    }

    @Test
    public void ownedUnacknowledgedPurchaseIsAcknowledgedOnConnecting() throws JSONException {
        // An already acknowledged purchase found on connecting is not acknowledged again.
        BillingClient.setTestPurchase(purchase(1, true));
        assertUnchanged(open());
        BillingClient.setTestPurchase(purchase(1, false));
        assertRestartedWithoutAds(open());
    }

    @Test
    public void pendingAcknowledgedAndFailedAnswersChangeNothing() throws JSONException {
        MainBuyProduct buy = open();
        BillingClient.setTestPurchase(purchase(1, false));
        // Same token as the owned purchase: handing any of these on would acknowledge it.
        buy.purchaseHandler.acknowledgePendingPurchases(new PurchaseResult(0, ""),
                Arrays.asList(purchase(4, false), purchase(1, true), new Purchase("{\"purchaseToken\":\"t1\"}")));
        // A failed answer (code 6) is ignored, whether its list is null or holds an otherwise good
        // purchase; an OK answer with a null list is ignored too.
        buy.purchaseHandler.acknowledgePendingPurchases(new PurchaseResult(6, ""), null);
        buy.purchaseHandler.handlePurchases(new PurchaseResult(0, ""), null);
        buy.purchaseHandler.handlePurchases(new PurchaseResult(6, ""), Collections.singletonList(purchase(1, false)));
        assertUnchanged(buy);

        // The store refuses to acknowledge a pending purchase: the answer is not OK.
        BillingClient.setTestPurchase(purchase(4, false));
        buy.buyButton.performClick();
        assertUnchanged(buy);
    }
}
