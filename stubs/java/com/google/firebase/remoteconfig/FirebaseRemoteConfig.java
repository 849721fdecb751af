/*
 * Stand-in for Firebase Remote Config (see com/google/firebase/FirebaseApp.java). The parameters
 * are a properties file named by the system property "firebase.remoteconfig.file": fetch succeeds
 * when it is read and fails when it is not; fetched values are active only after activateFetched;
 * unknown keys give "" and false.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Properties fetched;
    private Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        String path = System.getProperty("firebase.remoteconfig.file");
        Properties values = new Properties();
        try (InputStream in = new FileInputStream(String.valueOf(path))) {
            values.load(in);
            fetched = values;
            result.setResult(null);
        } catch (IOException e) {
            result.setException(e);
        }
        return result.getTask();
    }

    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(active.getProperty(key, "false").trim());
    }
}
