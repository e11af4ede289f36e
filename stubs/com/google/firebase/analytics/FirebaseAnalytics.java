// Stand-in for the Firebase Analytics SDK; it does no network work.
package com.google.firebase.analytics;

import android.content.Context;

/**
 * Purpose: Analytics entry point; the stand-in records nothing.
 */
public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
