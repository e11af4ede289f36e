// Stand-in for the Google Mobile Ads SDK reward item; it does no network work.
package com.google.android.gms.ads.reward;

/**
 * Purpose: Reward granted after a rewarded video was watched.
 */
public class RewardItem {
}
