// Stand-in for Play Billing; it contacts no store.
package com.android.billingclient.api;

/**
 * Purpose: The purchase token to be acknowledged.
 */
public class AcknowledgePurchaseParams {

    private String purchaseToken;

    private AcknowledgePurchaseParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class Builder {

        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Returns the params even with no token set, whereas Play Billing's build throws
         * IllegalArgumentException.
         */
        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
