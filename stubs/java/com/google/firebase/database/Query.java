/* Stand-in for a Firebase database query (see FirebaseDatabase.java). */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    final String[] path;
    private final String orderKey;

    Query(String[] path, String orderKey) {
        this.path = path;
        this.orderKey = orderKey;
    }

    /** Reads the node at this path: null when the file has none there. */
    JsonElement read() throws IOException {
        String file = System.getProperty("firebase.database.file");
        if (file == null) {
            throw new IOException("firebase.database.file is not set");
        }
        JsonElement node = new Gson().fromJson(
                new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), JsonElement.class);
        for (String name : path) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(name) : null;
        }
        return node;
    }

    static void deliver(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }

    public Query orderByChild(String key) {
        return new Query(path, key);
    }

    private double orderValue(JsonElement child) {
        JsonElement value = child.isJsonObject() ? child.getAsJsonObject().get(orderKey) : null;
        // Only numbers order here; every other value ranks lowest and keeps its file order, while
        // Firebase orders null, booleans, numbers, strings, then objects, with ties broken by key.
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()
                ? value.getAsDouble() : Double.NEGATIVE_INFINITY;
    }

    /**
     * Only the current children are reported, once; later changes never reach the listener, unlike
     * Firebase.
     */
    public void addChildEventListener(ChildEventListener listener) {
        JsonElement node;
        try {
            node = read();
        } catch (IOException | RuntimeException e) {
            deliver(() -> listener.onCancelled(new DatabaseError(e.getMessage())));
            return;
        }
        List<Map.Entry<String, JsonElement>> children = new ArrayList<>();
        if (node != null && node.isJsonObject()) {
            children.addAll(node.getAsJsonObject().entrySet());
        }
        if (orderKey != null) {
            children.sort(Comparator.comparingDouble(child -> orderValue(child.getValue())));
        }
        String previous = null;
        for (Map.Entry<String, JsonElement> child : children) {
            DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
            String previousKey = previous;
            deliver(() -> listener.onChildAdded(snapshot, previousKey));
            previous = child.getKey();
        }
    }
}
