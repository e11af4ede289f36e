// Stand-in for Play Billing; it contacts no store.
package com.android.billingclient.api;

/**
 * Purpose: Receives the answer of BillingClient.acknowledgePurchase.
 */
public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
