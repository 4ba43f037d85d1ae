// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database): a path in the in-memory tree
// kept by the FirebaseDatabase stand-in. Writes take effect at once; the returned Task is already successful.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.splitPath(path, pathString));
    }

    /** Replaces the value at this path; null removes it. Objects are stored by their public fields and getters. */
    public Task<Void> setValue(Object value) {
        database.write(path, FirebaseDatabase.toPlain(value));
        return Tasks.forResult(null);
    }

    /** Writes each entry at its own child path (a key may hold several segments) and leaves the other children. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            database.write(FirebaseDatabase.splitPath(path, entry.getKey()), FirebaseDatabase.toPlain(entry.getValue()));
        }
        return Tasks.forResult(null);
    }
}
