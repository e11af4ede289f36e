// Stand-in for the Google Mobile Ads SDK ad request; it does no network work.
package com.google.android.gms.ads;

/**
 * Purpose: Request passed to the ad loaders; it carries no targeting.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an AdRequest.
     */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
