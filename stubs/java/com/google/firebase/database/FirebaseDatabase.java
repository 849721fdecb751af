/*
 * Stand-in for the Firebase Realtime Database (see com/google/firebase/FirebaseApp.java). The
 * database is a JSON file named by the system property "firebase.database.file". Listeners get
 * their calls on the main looper after the call that adds them returns, as Firebase does; a
 * missing or unreadable file reaches onCancelled.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
