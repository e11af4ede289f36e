// Stand-in for the Google Mobile Ads SDK ad listener; it does no network work.
package com.google.android.gms.ads;

/**
 * Purpose: Callbacks of an InterstitialAd; subclasses override the ones they need.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
