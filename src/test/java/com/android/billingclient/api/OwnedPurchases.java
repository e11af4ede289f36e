package com.android.billingclient.api;

import org.json.JSONException;

/**
 * Test-only access to the billing stand-in's owned purchases, which no main code can reach.
 */
public final class OwnedPurchases {

    private OwnedPurchases() {
    }

    public static void add(String jsonPurchaseInfo) throws JSONException {
        BillingClient.OWNED_PURCHASES.add(new Purchase(jsonPurchaseInfo, ""));
    }

    public static void clear() {
        BillingClient.OWNED_PURCHASES.clear();
    }
}
