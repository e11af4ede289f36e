// Stand-in for Play Billing; it contacts no store.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Purpose: Billing client for a store that sells one in-app product, "remove_ads", and whose
 * purchase flow always ends cancelled by the user. Answers arrive on the main looper.
 */
public class BillingClient {

    /**
     * Local cache of owned purchases, read by queryPurchases; consumeAsync removes the one it
     * consumes. No purchase flow here completes, so only test code in this package adds to it.
     */
    static final List<Purchase> OWNED_PURCHASES = new ArrayList<>();

    private static final SkuDetails REMOVE_ADS = new SkuDetails("remove_ads", "$1.99");

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    /**
     * Drops every answer not yet delivered.
     */
    public void endConnection() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK), new ArrayList<>(OWNED_PURCHASES));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final List<SkuDetails> skuDetailsList = new ArrayList<>();
        if (SkuType.INAPP.equals(params.getSkuType()) && params.getSkusList().contains(REMOVE_ADS.getSku())) {
            skuDetailsList.add(REMOVE_ADS);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), skuDetailsList);
            }
        });
    }

    /**
     * A flow with a product ends cancelled by the user; one without a product fails with
     * DEVELOPER_ERROR. Either way the outcome goes to the PurchasesUpdatedListener with no
     * purchases, and the returned result says whether the flow was launched.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult launch = new BillingResult(params.getSkuDetails() == null
                ? BillingResponseCode.DEVELOPER_ERROR : BillingResponseCode.OK);
        final BillingResult outcome = launch.getResponseCode() == BillingResponseCode.OK
                ? new BillingResult(BillingResponseCode.USER_CANCELED) : launch;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(outcome, null);
            }
        });
        return launch;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = new BillingResult(findOwned(params.getPurchaseToken()) != null
                ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        // remove(null) is false, so a token that is not owned answers ITEM_NOT_OWNED
        final BillingResult result = new BillingResult(OWNED_PURCHASES.remove(findOwned(params.getPurchaseToken()))
                ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(result, params.getPurchaseToken());
            }
        });
    }

    private static Purchase findOwned(String purchaseToken) {
        for (Purchase purchase : OWNED_PURCHASES) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Accepted for the real call sequence; this store never leaves a purchase pending.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }
}
