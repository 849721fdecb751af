/*
 * Runs at launch to prepare local data and remote settings before MainActivity opens. onCreate
 * opens Realm, setting it up on first use. With a network, it deletes the stored tabs other than
 * appSubId 100 and starts loading the "udata" node from Firebase Realtime Database. In either case
 * it then fetches Remote Config. Offline, it first goes to checkForUpdate, which reads the update
 * flag and both versions from shared preferences and either opens MainActivity or asks the user to
 * update. applyRemoteConfig writes those same preferences, so the update decision uses whatever
 * was saved last. The listener objects are constructed with this activity.
 */
package redgreen.entertainment.banglawaz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.data.realm.TopTabMigration;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.wang.avi.AVLoadingIndicatorView;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import redgreen.entertainment.data.TopTab;

public class SplashScreen extends AppCompatActivity {
    private FirebaseDatabase dbInstance;
    Realm realm;
    public FirebaseRemoteConfig remoteConfig;
    boolean pendingFlag;
    /**
     * The six static names are shared-preference keys; applyRemoteConfig writes all six, and
     * checkForUpdate reads the update flag and both version keys.
     */
    public static String apiKeyPref = "you_api_key";
    public static String appVersionKey = "app_version";
    public static String isPlayAdKey = "is_play_ad_play";
    public static String currentVersionKey = "current_version";
    public static String updateCheckKey = "is_update_version_check";
    public static String adGapCountKey = "ad_gap_count";
    public AVLoadingIndicatorView loadingIndicator;
    public SharedPreferences prefs;
    Boolean adsEnabled = false;
    /**
     * This, adGapKey and apiKeyName are Remote Config parameter names read in applyRemoteConfig.
     */
    public String runPlayIntKey = "is_run_play_int";
    public String adGapKey = "ad_gap";
    public boolean updateAvailable = false;
    public boolean adReady = false;
    public boolean playAdPlayed = false;
    /**
     * The ad gap used until applyRemoteConfig replaces it with the fetched string.
     */
    public String adGapCount = "2";
    /**
     * applyRemoteConfig copies values only while this is true.
     */
    public boolean remoteFetched = false;
    private String homeQueryKey = "home_query";
    private String topQueryKey = "top_query";
    private String itemQueryKey = "item_query";
    private String newQueryKey = "new_query";
    public String currentVersion;
    public String apiKeyName = "api_key";
    private int attempts = 0;

    private String getAppVersion(Context context) {
        String appVersionName = "";
        try {
            appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Letters and hyphens are removed, so "3.0.1-rc" becomes "3.0.1"; this is the form
            // stored under appVersionKey.
            appVersionName = appVersionName.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("SplashScreen", e.getMessage());
        }
        return appVersionName;
    }

    final void checkForUpdate() {
        // With no saved values the flag is false and both versions are "1.0.0", so a first run
        // goes straight to MainActivity.
        this.updateAvailable = this.prefs.getBoolean(updateCheckKey, false);
        this.currentVersion = this.prefs.getString(currentVersionKey, "1.0.0");
        String appVersion = this.prefs.getString(appVersionKey, "1.0.0");
        // The prompt appears only when the flag is on and the two strings differ, for example
        // stored "2.0.0" against installed "1.5.0". Equal strings or a false flag open
        // MainActivity. The strings are compared exactly, not by version order.
        if (!this.updateAvailable || TextUtils.equals(this.currentVersion, appVersion)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("New version available");
        builder.setMessage("Please, update app to new version to continue use");
        // This branch does not finish the activity; leaving the splash screen is left to the two
        // button listeners, which both receive this activity.
        builder.setPositiveButton("Update", new ExitSplashDialogListener(this));
        builder.setNegativeButton("Later", new OpenMainDialogListener(this));
        builder.show();
    }

    private void fetchRemoteConfig() {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settings = new FirebaseRemoteConfigSettings.Builder();
        settings.setDeveloperModeEnabled(false);
        this.remoteConfig.setConfigSettings(settings.build());
        // Developer mode is switched off just above, so the check below reads false and the cache
        // stays at 5184000 seconds, which is 60 days.
        long cacheExpiration = 5184000;
        if (this.remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        // Because the listener is registered with this activity, it is removed if the activity
        // stops before the fetch completes.
        this.remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new SplashTaskCompleteListener(this));
    }

    final void applyRemoteConfig() {
        if (this.remoteFetched) {
            this.currentVersion = this.remoteConfig.getString("force_update_current_version");
            this.updateAvailable = this.remoteConfig.getBoolean("is_update_version_check");
            this.playAdPlayed = this.remoteConfig.getBoolean(this.runPlayIntKey);
            this.adGapCount = this.remoteConfig.getString(this.adGapKey);
            SharedPreferences.Editor editor = this.prefs.edit();
            // The fetched API key is saved under apiKeyPref, next to the other values below.
            String apiKey = this.remoteConfig.getString(this.apiKeyName);
            editor.putString(apiKeyPref, apiKey);
            editor.putBoolean(updateCheckKey, this.updateAvailable);
            editor.putBoolean(isPlayAdKey, this.playAdPlayed);
            editor.putString(adGapCountKey, this.adGapCount);
            editor.putString(currentVersionKey, this.currentVersion);
            // Stores the installed version in the same stripped form that checkForUpdate compares
            // with the fetched current version.
            String appVersion = getAppVersion(this);
            editor.putString(appVersionKey, appVersion);
            // commit writes synchronously, so the values are saved before the method returns and a
            // later checkForUpdate reads them.
            editor.commit();
        }
    }

    public void loadUserData() {
        // dbInstance is set only in onCreate's online branch, just before this call.
        DatabaseReference usersRef = this.dbInstance.getReference().child("udata");
        // Two listeners on the same "udata" node: the child listener receives each child ordered
        // by its "id" field, and the single-value listener fires once with the whole node.
        usersRef.orderByChild("id").addChildEventListener(new TopTabLoadListener(this));
        usersRef.addListenerForSingleValueEvent(new InitialLoadCallback(this));
    }

    public Realm getRealm() {
        // A new instance is opened when there is none yet or the cached one was closed.
        if (this.realm == null || this.realm.isClosed()) {

            try {
                this.realm = Realm.getDefaultInstance();
            } catch (IllegalStateException e) {
                // Matches on the exact message text. Only that case calls Realm.init with the
                // application context, registers the schema and its migration, and retries once.
                // Any other IllegalStateException is rethrown.
                if (e.getMessage().contains("Call `Realm.init(Context)` before creating a RealmConfiguration")) {
                    Realm.init(getApplicationContext());
                    Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                            .schemaVersion(3).migration(new TopTabMigration()).build());
                    // The retry uses the default configuration just set: schema version 3 with
                    // TopTabMigration.
                    this.realm = Realm.getDefaultInstance();
                } else {
                    throw e;
                }
            }


        }
        return this.realm;
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network counts as usable when it is available and is connected or still connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void openPlayStore() {
        // The market: scheme opens this package's page in a store app.
        String url = "market://details?id=" + getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_screen);
        this.loadingIndicator = findViewById(R.id.avi);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.realm = getRealm();
        if (!isNetworkAvailable()) {
            // Offline, no tabs are deleted and no database load starts; the decision uses
            // preferences saved on an earlier run.
            checkForUpdate();
        } else {
            // delete the stored tabs that are not in the recent list (appSubId 100); the load
            // below stores the database's tabs again
            this.realm.beginTransaction();
            RealmQuery<TopTab> query = this.realm.where(TopTab.class);
            query.notEqualTo("appSubId", Integer.valueOf(100));
            query.findAll().deleteAllFromRealm();
            this.realm.commitTransaction();
            this.dbInstance = FirebaseDatabase.getInstance();
            loadUserData();
        }
        // This runs in both branches; when offline, it runs after checkForUpdate has already made
        // its decision.
        fetchRemoteConfig();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
