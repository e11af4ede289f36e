/*
 * Wraps a Play Billing client for one activity and reports each answer through
 * BillingUpdatesListener. The constructor builds the client with this object as the purchase
 * listener and starts connecting. When setup finishes it stores the response code, notifies the
 * listener and, on OK, checks owned in-app purchases for remove_ads. A purchase runs from
 * initiatePurchaseFlow to onPurchasesUpdated, and the caller may follow it with
 * acknowledgePurchase or consumeAsync, each of which answers asynchronously. destroy closes the
 * connection.
 */
package com.syritix.bluetoothsdp.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Owns the BillingClient for one activity: connects on creation, reports an already owned
 * "remove_ads", and turns the client's answers into BillingUpdatesListener calls.
 */
public class BillingManager implements PurchasesUpdatedListener {

    private final Activity activity;
    private final BillingUpdatesListener listener;
    private final BillingClient billingClient;
    // -1 until the connection has been set up
    private int billingClientResponseCode = -1;

    public BillingManager(Activity activity, final BillingUpdatesListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The listener supplies the context; the activity field is used only to launch the
        // purchase flow.
        billingClient = BillingClient.newBuilder(listener.getContext()).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The code is stored before the listener is told, so onBillingClientSetupFinished
                // can already read it through getBillingClientResponseCode.
                billingClientResponseCode = billingResult.getResponseCode();
                listener.onBillingClientSetupFinished();
                if (billingClientResponseCode == BillingClient.BillingResponseCode.OK) {
                    queryOwnedPurchases();
                }
            }
        });
    }

    /**
     * Returns -1 while setup is pending, then the setup response code, which is
     * BillingResponseCode.OK once the client is connected.
     */
    public int getBillingClientResponseCode() {
        return billingClientResponseCode;
    }

    private void queryOwnedPurchases() {
        // This call answers synchronously, so the owned-purchase check completes inside the setup
        // callback.
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : result.getPurchasesList()) {
                // The literal goes first, so a purchase with a null sku doesn't throw. The break
                // reports ownership at most once, even if several purchases match.
                if ("remove_ads".equals(purchase.getSku())) {
                    listener.onPreOwnedItem();
                    break;
                }
            }
        }
    }

    /**
     * Each returned SkuDetails reaches the listener in its own onQuerySkuFinished call. A non-OK
     * response reports nothing.
     */
    public void querySkuDetailsAsync(String skuType, List<String> skus) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        listener.onQuerySkuFinished(skuDetails);
                    }
                }
            }
        });
    }

    /**
     * Launches the purchase; its outcome, including a failure to launch, arrives in
     * onPurchasesUpdated.
     */
    public void initiatePurchaseFlow(SkuDetails skuDetails) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // OK passes the purchase list on unchanged and USER_CANCELED has its own callback. Every
        // other code, for example ITEM_ALREADY_OWNED, goes to unKnowError as the raw number.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            listener.onPurchasesUpdated(purchases);
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            listener.onPurchaseCancelByUser();
        } else {
            listener.unKnowError(responseCode);
        }
    }

    /**
     * Acknowledges by purchase token. handlePurchase runs with the same purchase only after an OK
     * reply, so a failed acknowledgement reaches the listener not at all.
     */
    public void acknowledgePurchase(final Purchase purchase) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    listener.handlePurchase(purchase);
                }
            }
        });
    }

    /**
     * Unlike an acknowledgement, the consume reply is forwarded every time, success or not, with
     * the token the client returns and the response code.
     */
    public void consumeAsync(String purchaseToken) {
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        billingClient.consumeAsync(params, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                listener.onConsumeFinished(purchaseToken, billingResult.getResponseCode());
            }
        });
    }

    public void destroy() {
        billingClient.endConnection();
    }

    /**
     * Callbacks of BillingManager, delivered on the main thread.
     */
    public interface BillingUpdatesListener {

        void onBillingClientSetupFinished();

        /**
         * Read once, in the BillingManager constructor, to build the client.
         */
        Context getContext();

        void onQuerySkuFinished(SkuDetails skuDetails);

        void onConsumeFinished(String token, int responseCode);

        void onPurchasesUpdated(List<Purchase> purchases);

        void handlePurchase(Purchase purchase);

        /**
         * Called at most once per setup, when an owned in-app purchase has the remove_ads sku.
         */
        void onPreOwnedItem();

        void onPurchaseCancelByUser();

        /**
         * Receives every purchase-update response code other than OK and USER_CANCELED.
         */
        void unKnowError(int errorCode);
    }
}
