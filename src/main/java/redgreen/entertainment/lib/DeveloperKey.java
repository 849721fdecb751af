/*
 * Loads the native library when the class initializes and caches the key it returns in apiKey.
 */
package redgreen.entertainment.lib;

public class DeveloperKey {
    public static final String apiKey;

    public static native String getAPIKey();

    static {
        System.loadLibrary("native-lib");
        // Must follow loadLibrary, because the native getAPIKey can be called only after the
        // library is loaded.
        apiKey = DeveloperKey.getAPIKey();
    }
}
