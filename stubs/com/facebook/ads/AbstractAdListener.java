// Stand-in for the Audience Network SDK ad listener; it does no network work.
package com.facebook.ads;

/**
 * Purpose: Callbacks of an InterstitialAd; subclasses override the ones they need.
 */
public abstract class AbstractAdListener {

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
