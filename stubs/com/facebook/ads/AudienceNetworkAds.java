// Stand-in for the Audience Network SDK entry point; it does no network work.
package com.facebook.ads;

import android.content.Context;

/**
 * Purpose: Starts the SDK.
 */
public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /**
     * Nothing to start: the stand-in has no server to register with.
     *
     * @param context context.
     */
    public static void initialize(Context context) {
    }

    /**
     * The stand-in starts no ad process of its own, so every process is the app's.
     *
     * @param context context.
     * @return false.
     */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
