// Stand-in for the Google Mobile Ads SDK banner view; it does no network work.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Purpose: Banner view that layouts can hold; it never has an ad to draw.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Accepts a request; with no ad server there is nothing to fetch or draw.
     *
     * @param adRequest request built by AdRequest.Builder.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
