/* Stand-in for a Firebase database reference (see FirebaseDatabase.java). */
package com.google.firebase.database;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Arrays;

public class DatabaseReference extends Query {
    DatabaseReference(String[] path) {
        super(path, null);
    }

    public DatabaseReference child(String name) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        // A name with slashes stays one key here; Firebase's child splits it into nested path
        // segments.
        childPath[path.length] = name;
        return new DatabaseReference(childPath);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        try {
            JsonElement node = read();
            String key = path.length == 0 ? null : path[path.length - 1];
            DataSnapshot snapshot = new DataSnapshot(key, node);
            deliver(() -> listener.onDataChange(snapshot));
        } catch (IOException | RuntimeException e) {
            deliver(() -> listener.onCancelled(new DatabaseError(e.getMessage())));
        }
    }
}
