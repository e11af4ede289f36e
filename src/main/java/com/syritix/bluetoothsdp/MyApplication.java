/*
 * Sets up Firebase and two interstitial ad providers when the app process starts, and gives
 * activities one entry point for showing an interstitial. onCreate initializes Firebase and then
 * initAdSDK, which, only when Utility.showAds allows, initializes the Google ads SDK and loads its
 * interstitial, then does the same for the Facebook interstitial. showInterstitial prefers a
 * loaded Google ad and falls back to the Facebook one. Both ad objects are kept in fields, created
 * once and reloaded after being closed, so the next call usually finds one ready.
 */
package com.syritix.bluetoothsdp;

import android.app.Application;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.syritix.bluetoothsdp.common.Utility;

public class MyApplication extends Application {

    private static final String TAG = "MyApplication";
    public boolean adClosed = false;
    public boolean adLoaded = false;
    public String price_IAP_REMOVE_ADS_PREMIUM;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private com.facebook.ads.InterstitialAd facebookAdInterstitial;
    /**
     * Counts consecutive Facebook load errors; reset to zero on a successful load and used to stop
     * automatic retries.
     */
    private short numOfReloadTry;
    public final static String BASE_64_ENCODED_PUBLIC_KEY_1 =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApsrrSwC6ANzgTK/t15tBhPAwLxS0K1tZmteFl16xK6E4keEw2SN2l+rzgFf/qxHuknR9lJ/N";

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the SDKs before executing any other operations,
        FirebaseApp.initializeApp(this);
        initAdSDK();
    }

    public void initAdSDK() {

        if (Utility.showAds(this)) {
            MobileAds.initialize(this, getString(R.string.ad_app_id));
            loadGoogleAd();

            // Inside the Audience Network's own ad process only the Google ad is set up, so the
            // Facebook SDK is initialized and loaded from the main app process alone.
            if (AudienceNetworkAds.isInAdsProcess(this))
                return;

            AudienceNetworkAds.initialize(this);
            loadFacebookAd();
        }
    }

    /**
     * Builds the Google interstitial with a listener that records a successful load, logs failures
     * and reloads after the ad is closed; loadGoogleAd stores the result in the field, so that
     * reload reuses the same instance.
     */
    private com.google.android.gms.ads.InterstitialAd newInterstitialAd() {
        com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adLoaded = true;
                Utility.printError(TAG, "mInterstitialAd Google onAdLoaded adLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Utility.printError(TAG, "mInterstitialAd Google onAdFailedToLoad mInterstitialAd error " + errorCode);
            }

            @Override
            public void onAdClosed() {
                // adClosed and adLoaded are only ever set to true in this class, never cleared.
                adClosed = true;
                Utility.print(TAG, "mInterstitialAd Google onAdClosed adClosed");
                // Proactively load a new ad.
                loadGoogleAd();
            }
        });

        return mInterstitialAd;
    }

    /**
     * Public entry for activities; loads only the Google ad.
     */
    public void loadInterstitial() {
        loadGoogleAd();
    }

    /**
     * Does nothing when ads are disabled; tries Google first, then Facebook, and logs only when
     * neither could be shown; any exception is logged and reported rather than passed to the
     * calling activity.
     */
    public void showInterstitial() {
        if (Utility.showAds(this)) {
            try {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    Utility.print(TAG, "mInterstitialAd showInterstitial");
                } else if (!showFacebookAds()) {
                    Utility.printError(TAG, "Interstitial showInterstitial Google or Facebook ad not loaded");
                }
            } catch (Exception e) {
                Utility.printError(TAG, "showInterstitial " + e.getMessage(), e);
                Utility.reportException(TAG, "showInterstitial " + e.getMessage(), e);
            }
        }
    }

    private void loadGoogleAd() {
        if (!Utility.showAds(this)) {
            return;
        }
        // The instance is created lazily once, and a request is sent only when it is neither
        // loading nor loaded, so repeated calls do not stack requests.
        if (mInterstitialAd == null)
            mInterstitialAd = newInterstitialAd();
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    private void loadFacebookAd() {
        if (!Utility.showAds(this)) {
            return;
        }
        // The listener is attached only when the object is first created, so later calls just
        // trigger loading.
        if (facebookAdInterstitial == null) {
            facebookAdInterstitial = new com.facebook.ads.InterstitialAd(this, getString(R.string.facebook_adv_sdk_key));
            facebookAdInterstitial.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Errors one to four each start another load, since the count is then 1 to 4;
                    // the fifth error gives 5, which is not below 5, so retries stop until a
                    // successful load resets the count.
                    numOfReloadTry++;
                    if (numOfReloadTry < 5)
                        loadFacebookAd();
                    Utility.printError(TAG, "Interstitial Facebook onError " + adError.getErrorMessage() + ", numOfReloadTry " + numOfReloadTry);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    numOfReloadTry = 0;
                    Utility.printError(TAG, "Interstitial Facebook onAdLoaded ");
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Reloading after dismissal gives showInterstitial a fresh Facebook ad next
                    // time.
                    loadFacebookAd();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Utility.print(TAG, "Interstitial Facebook onLoggingImpression ");
                }
            });
        }

        if (!facebookAdInterstitial.isAdLoaded())
            facebookAdInterstitial.loadAd();
    }

    /**
     * Returns true only when the Facebook ad is loaded, still valid and show() succeeds; an
     * invalidated ad starts a reload and returns false, so showInterstitial logs that no ad was
     * ready.
     */
    private boolean showFacebookAds() {
        if (facebookAdInterstitial != null && facebookAdInterstitial.isAdLoaded()) {
            if (!facebookAdInterstitial.isAdInvalidated())
                return facebookAdInterstitial.show();
            else {
                try {
                    facebookAdInterstitial.loadAd();
                } catch (Throwable throwable) {
                    Utility.printError(TAG, "Interstitial showFacebookAds " + throwable.getMessage(), throwable);
                }
            }
        }

        return false;
    }
}
