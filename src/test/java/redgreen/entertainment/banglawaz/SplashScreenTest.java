/*
 * Tests the start-up activity. It fills Realm with tiles from a database JSON file, copies remote
 * settings into default shared preferences and checks whether an update is forced. It then either
 * opens MainActivity or shows an update prompt. The inputs are files named by the
 * firebase.database.file and firebase.remoteconfig.file system properties and written with
 * writeFile. goOffline makes a launch load nothing. Each launch builds a new SplashScreen and
 * idles, and nextStarted pops started intents in order, so several launches in one test can be
 * checked one after another.
 */
package redgreen.entertainment.banglawaz;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import io.realm.Realm;
import redgreen.entertainment.data.TopTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashScreenTest extends AppTestSupport {

    /**
     * Two children sit under udata, keyed "b" before "a" so their order differs from their ids.
     * The object is left open on purpose: DATABASE completes it with a third child, and the second
     * launch below closes it with "}}" alone.
     */
    private static final String TABS = "{\"udata\":{"
            + "\"b\":{\"id\":2,\"appSubId\":1,\"uid\":\"BBBBBBBBBBB\",\"uTitle\":\"Second\",\"subTitle\":\"TOP\",\"thumbUrl\":\"t2\"},"
            + "\"a\":{\"id\":1,\"appSubId\":0,\"uid\":\"AAAAAAAAAAA\",\"uTitle\":\"First\",\"subTitle\":\"SLIDER\",\"thumbUrl\":\"t1\"}";

    /**
     * Adds child c with appSubId 100 and insertTime 5, then closes both objects. A full launch
     * from this file therefore yields three database tiles.
     */
    private static final String DATABASE = TABS
            + ",\"c\":{\"id\":3,\"appSubId\":100,\"uid\":\"CCCCCCCCCCC\",\"uTitle\":\"Third\",\"subTitle\":\"NEW\",\"insertTime\":5}}}";

    /**
     * Remote settings as key=value lines. A successful fetch is expected to copy them under
     * SplashScreen's preference keys, with api_key kept as the single comma-separated string
     * "k1,k2".
     */
    private static final String REMOTE = "api_key=k1,k2\nis_update_version_check=true\n"
            + "force_update_current_version=1.1.0\nis_run_play_int=true\nad_gap=4\n";

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private SplashScreen launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle();
        return splash;
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void onlineStartsReplaceTheDatabaseTilesKeepTheRecentListAndOpenHome() throws Exception {
        // The first tile is not in the database and must survive. The second, "STALESTALES", is
        // absent from the database and must be removed by the load.
        store(tile(100, "RECENTRECEN", "Recent", "NEW", 3, 1L), tile(1, "STALESTALES", "Stale", "TOP", 1, 0L));
        System.setProperty("firebase.database.file", writeFile("db.json", DATABASE).getPath());
        SplashScreen splash = launch();

        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(TopTab.class).equalTo("uid", "STALESTALES").findAll().size());
        // Four rows: the three database children A, B and C plus the pre-stored RECENTRECEN tile;
        // the stale row is gone.
        assertEquals(4, realm.where(TopTab.class).findAll().size());
        TopTab loaded = realm.where(TopTab.class).equalTo("uid", "CCCCCCCCCCC").findAll().get(0);
        assertEquals("Third", loaded.getuTitle());
        assertEquals(Long.valueOf(5), loaded.getInsertTime());
        // Children arrive ordered by their id.
        assertEquals("AAAAAAAAAAA", realm.where(TopTab.class).equalTo("appSubId", 0).findAll().get(0).getUid());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The next start, after the database has dropped its recent tile, stores each database tile once
        // and keeps the recent list.
        writeFile("db.json", TABS + "}}");
        launch();
        // The uid doubles as the assertion message, so a failing count names the tile that was
        // duplicated or lost.
        for (String uid : new String[] {"AAAAAAAAAAA", "BBBBBBBBBBB", "CCCCCCCCCCC", "RECENTRECEN"}) {
            assertEquals(uid, 1, realm.where(TopTab.class).equalTo("uid", uid).findAll().size());
        }
        assertEquals(4, realm.where(TopTab.class).findAll().size());
        // Home is built after both loads, and its recycler layout must list both C and
        // RECENTRECEN, the tiles the database no longer holds.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        List<String> shown = texts(home.findViewById(R.id.recycle_view_layout));
        assertTrue(shown.contains("CCCCCCCCCCC"));
        assertTrue(shown.contains("RECENTRECEN"));
    }

    @Test
    public void offlineStartLoadsNothingAndOpensHome() throws Exception {
        store(tile(100, "RECENTRECEN", "Recent", "NEW", 3, 1L));
        System.setProperty("firebase.database.file", writeFile("db.json", DATABASE).getPath());
        // The database file is in place, but going offline means the launch ignores it, so only
        // the one pre-stored tile remains.
        goOffline();
        launch();

        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(TopTab.class).findAll().size());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void fetchedRemoteSettingsAreCachedAndAFailedFetchCachesNothing() throws Exception {
        // With no remote file and no network, the launch caches nothing, so apiKeyPref is absent
        // rather than empty.
        goOffline();
        launch();
        assertFalse(prefs().contains(SplashScreen.apiKeyPref));

        System.setProperty("firebase.remoteconfig.file", writeFile("remote.properties", REMOTE).getPath());
        launch();
        assertEquals("k1,k2", prefs().getString(SplashScreen.apiKeyPref, null));
        // Flags are stored as booleans, while ad_gap and the versions are stored as strings.
        assertTrue(prefs().getBoolean(SplashScreen.updateCheckKey, false));
        assertTrue(prefs().getBoolean(SplashScreen.isPlayAdKey, false));
        assertEquals("4", prefs().getString(SplashScreen.adGapCountKey, null));
        assertEquals("1.1.0", prefs().getString(SplashScreen.currentVersionKey, null));
        // versionName 1.1.0-beta, letters and hyphens stripped
        assertEquals("1.1.0", prefs().getString(SplashScreen.appVersionKey, null));
    }

    @Test
    public void updateCheckOpensHomeUnlessTheFlagIsSetAndTheVersionsDiffer() {
        goOffline();
        // First case: the update flag is off, so home opens even though the remote version
        // differs.
        prefs().edit().putBoolean(SplashScreen.updateCheckKey, false)
                .putString(SplashScreen.currentVersionKey, "2.0").commit();
        launch();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        prefs().edit().putBoolean(SplashScreen.updateCheckKey, true)
                .putString(SplashScreen.currentVersionKey, "1.0.0").commit();
        launch();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Neither launch above showed a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updatePromptOffersUpdateAndLater() {
        goOffline();
        // Flag on, remote version 2.0 and app version 1.1.0, so the launch shows the prompt and
        // holds back home until a button is pressed.
        prefs().edit().putBoolean(SplashScreen.updateCheckKey, true)
                .putString(SplashScreen.currentVersionKey, "2.0")
                .putString(SplashScreen.appVersionKey, "1.1.0").commit();
        SplashScreen splash = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNull(nextStarted());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens the store listing for the app's package and finishes the
        // splash. The negative button on a second launch opens home instead.
        assertEquals("market://details?id=redgreen.entertainment.banglawaz", nextStarted().getDataString());
        assertTrue(splash.isFinishing());

        SplashScreen second = launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void getRealmInitialisesTheStoreWhenItIsNotYetAndReusesIt() {
        try {
            Realm.getDefaultInstance();
            // AssertionError is not an IllegalStateException, so it escapes this catch and fails
            // the test if the store opens before init.
            throw new AssertionError("the store opened before Realm.init");
        } catch (IllegalStateException expected) {
            // Realm.init has not run yet.
        }
        goOffline();
        SplashScreen splash = launch();
        Realm realm = splash.getRealm();
        assertTrue(realm == Realm.getDefaultInstance());
        // With the field cleared, getRealm opens the store again. The same instance comes back
        // because Realm returns its cached instance for the same thread and configuration.
        splash.realm = null;
        assertTrue(realm == splash.getRealm());
    }

    @Test
    public void aStoreWrittenAtSchemaVersionTwoOpensAndGainsInsertTime() throws Exception {
        // Writes a store at schema version 2 whose TopTab field list has no insertTime, holding
        // one object. The launch must upgrade it: the object is kept, its insertTime reads as
        // null, and a later write of that field is persisted.
        File store = new File(app.getFilesDir(), "default.realm");
        Files.writeString(store.toPath(), "{\"version\":2,"
                + "\"schema\":{\"TopTab\":[\"CountDuration\",\"ThumbUrl\",\"appId\",\"appSubId\",\"duration\",\"id\","
                + "\"lastViewCount\",\"pubTime\",\"publisherName\",\"sortOrder\",\"subTitle\",\"totalViewCount\",\"uTitle\",\"uid\"]},"
                + "\"types\":{\"TopTab\":\"redgreen.entertainment.data.TopTab\"},"
                + "\"objects\":{\"TopTab\":[{\"appSubId\":1,\"uid\":\"OLDSTOREDID\",\"uTitle\":\"Kept\",\"subTitle\":\"TOP\"}]}}");
        goOffline();
        SplashScreen splash = launch();

        TopTab kept = splash.getRealm().where(TopTab.class).findAll().get(0);
        assertEquals("Kept", kept.getuTitle());
        assertNull(kept.getInsertTime());
        splash.realm.executeTransaction(r -> kept.setInsertTime(7L));
        // The file contents are read back to confirm the new field reached the stored data.
        assertTrue(Files.readString(store.toPath()).contains("\"insertTime\": 7"));
    }
}
