// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database). The in-memory stand-in never
// cancels a listener, so no instance is ever made; the type is only the parameter of ValueEventListener.onCancelled.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
