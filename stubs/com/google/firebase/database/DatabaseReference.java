// Stand-in for the Firebase Realtime Database SDK; it does no network work.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Purpose: A node of the in-memory database tree: a value and named children.
 */
public class DatabaseReference {

    private final Map<String, DatabaseReference> children = new HashMap<>();
    private Object value;

    DatabaseReference() {
    }

    public synchronized DatabaseReference child(String pathString) {
        DatabaseReference child = children.get(pathString);
        if (child == null) {
            child = new DatabaseReference();
            children.put(pathString, child);
        }
        return child;
    }

    public synchronized Task<Void> setValue(Object value) {
        this.value = value;
        return Tasks.forResult(null);
    }
}
