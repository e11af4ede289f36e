// Stand-in for Play Billing; it contacts no store.
package com.android.billingclient.api;

/**
 * Purpose: A product the store sells and its formatted price.
 */
public class SkuDetails {

    private final String sku;
    private final String price;

    SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
