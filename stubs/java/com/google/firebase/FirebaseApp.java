/*
 * Stand-in for Firebase (com.google.firebase). The database and the remote-config API that the
 * app calls are not served, and all of Firebase needs Google's servers. The default app exists, as
 * in an app that ships its Firebase configuration.
 */
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public static List<FirebaseApp> getApps(Context context) {
        return Collections.singletonList(DEFAULT);
    }
}
