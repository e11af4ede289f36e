// Stand-in for the Firebase Realtime Database SDK; it does no network work.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

/**
 * Purpose: In-memory database of the current FirebaseApp.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    private final FirebaseApp app;
    private final DatabaseReference root = new DatabaseReference();

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(app);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return root;
    }
}
