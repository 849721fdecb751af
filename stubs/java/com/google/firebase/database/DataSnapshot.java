/*
 * Stand-in for Firebase's DataSnapshot (see FirebaseDatabase.java). getValue fills a class through
 * its public setters by property name (setThumbUrl takes "thumbUrl"), as Firebase maps classes.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;

public class DataSnapshot {
    private static final Gson GSON = new Gson();
    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public long getChildrenCount() {
        return value != null && value.isJsonObject() ? value.getAsJsonObject().size() : 0;
    }

    public <T> T getValue(Class<T> type) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (!value.isJsonObject()) {
            return GSON.fromJson(value, type);
        }
        JsonObject object = value.getAsJsonObject();
        try {
            // Reading an object as Map.class throws DatabaseException here; Firebase returns a
            // Map.
            T result = type.getConstructor().newInstance();
            // Only public setters are filled here; Firebase's class mapping also sets public
            // fields.
            for (Method setter : type.getMethods()) {
                String name = setter.getName();
                if (!name.startsWith("set") || name.length() == 3 || setter.getParameterCount() != 1) {
                    continue;
                }
                String property = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                JsonElement field = object.get(property);
                if (field != null && !field.isJsonNull()) {
                    setter.invoke(result, (Object) GSON.fromJson(field, setter.getGenericParameterTypes()[0]));
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot convert " + key + " to " + type.getName(), e);
        }
    }
}
