// Stand-in for the Audience Network SDK banner view; it does no network work.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Purpose: Banner view that code adds to a layout; it never has an ad to draw.
 */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * With no ad server there is nothing to fetch or draw.
     */
    public void loadAd() {
    }
}
