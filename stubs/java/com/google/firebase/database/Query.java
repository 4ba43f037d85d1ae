// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database): listens to one path of the in-memory
// tree kept by the FirebaseDatabase stand-in.
package com.google.firebase.database;

import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** Called once with the current value, then again after every write that changes the value at this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(path, listener);
        return listener;
    }

    /** Stops the calls of a listener added with addValueEventListener. */
    public void removeEventListener(ValueEventListener listener) {
        database.removeValueListener(listener);
    }

    /** Called once with the current value. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addSingleListener(path, listener);
    }
}
