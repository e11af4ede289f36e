// Stand-in for the Google Mobile Ads SDK rewarded video listener; it does no network work.
package com.google.android.gms.ads.reward;

/**
 * Purpose: Callbacks of a RewardedVideoAd.
 */
public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoCompleted();
}
