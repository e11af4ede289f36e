// Stand-in for the Audience Network SDK banner size; it does no network work.
package com.facebook.ads;

/**
 * Purpose: Size of a banner AdView.
 */
public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
