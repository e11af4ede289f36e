// Stand-in for the Google Mobile Ads SDK reward item; it does no network work.
package com.google.android.gms.ads.reward;

/**
 * Purpose: Reward granted after a rewarded video was watched.
 */
public class RewardItem {

    private final String type;
    private final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
