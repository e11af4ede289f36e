// Stand-in for the Firebase core SDK; it does no network work.
package com.google.firebase;

import android.content.Context;

/**
 * Purpose: The current Firebase app; each initializeApp call replaces it, so the services that
 * belong to it start afresh.
 */
public class FirebaseApp {

    private static FirebaseApp current;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        current = new FirebaseApp(context.getApplicationContext());
        return current;
    }

    public static synchronized FirebaseApp getInstance() {
        if (current == null) {
            throw new IllegalStateException("FirebaseApp.initializeApp(Context) was not called");
        }
        return current;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
