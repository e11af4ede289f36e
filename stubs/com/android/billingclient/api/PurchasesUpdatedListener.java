// Stand-in for Play Billing; it contacts no store.
package com.android.billingclient.api;

import java.util.List;

/**
 * Purpose: Receives the outcome of a purchase flow.
 */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
