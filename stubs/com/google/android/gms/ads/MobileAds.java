// Stand-in for the Google Mobile Ads SDK entry point; it does no network work.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Purpose: Starts the SDK and hands out the rewarded video ad.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Nothing to start: the stand-in has no server to register the app id with.
     *
     * @param context       context.
     * @param applicationId app id from the ad console.
     */
    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
