// Stand-in for the Audience Network SDK interstitial ad; it does no network work.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Purpose: Full screen ad; a load succeeds on the main looper, a loaded ad expires after an
 * hour, and a show displays and dismisses it.
 */
public class InterstitialAd implements Ad {

    private static final long EXPIRY_MS = 60 * 60 * 1000;
    private AbstractAdListener listener;
    private boolean loaded;
    private long loadedAt;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(AbstractAdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                loadedAt = SystemClock.elapsedRealtime();
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return SystemClock.elapsedRealtime() - loadedAt > EXPIRY_MS;
    }

    /**
     * Shows a loaded ad once: displayed, impression logged, dismissed.
     *
     * @return true if an ad was shown, false when none is loaded.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }
}
