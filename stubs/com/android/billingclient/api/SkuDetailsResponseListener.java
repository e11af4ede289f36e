// Stand-in for Play Billing; it contacts no store.
package com.android.billingclient.api;

import java.util.List;

/**
 * Purpose: Receives the answer of BillingClient.querySkuDetailsAsync.
 */
public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
