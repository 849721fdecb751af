/*
 * Stand-in for Firebase Cloud Messaging (see FirebaseApp.java). It keeps the topics this app is
 * subscribed to in the app's shared preferences file "firebase_messaging", one boolean a topic.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences topics() {
        try {
            Context application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return application.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application is running", e);
        }
    }

    public void subscribeToTopic(String topic) {
        topics().edit().putBoolean(topic, true).commit();
    }

    public void unsubscribeFromTopic(String topic) {
        topics().edit().remove(topic).commit();
    }
}
