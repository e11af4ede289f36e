// Stand-in for Play Billing; it contacts no store.
package com.android.billingclient.api;

/**
 * Purpose: Told when BillingClient.startConnection has finished setting up.
 */
public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);
}
