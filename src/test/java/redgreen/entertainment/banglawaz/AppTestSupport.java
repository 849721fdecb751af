/*
 * Gives each test a Robolectric application with no state left from the test before. resetState
 * nulls the static Realm and TopTabRepository singletons through reflection and clears the
 * Firebase file properties. The helpers build on that: store opens the store as the app does and
 * copies tiles in one transaction, and goOffline and goOnline swap the active network. idle,
 * idleUntil and advance drive the main looper so posted and background work can finish before
 * assertions.
 */
package redgreen.entertainment.banglawaz;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.realm.TopTabMigration;
import app.data.realm.TopTabRepository;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import redgreen.entertainment.data.TopTab;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up: a fresh store and clean static state for every test, and helpers to seed tiles,
 * go offline and let background work finish.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected Application app;

    @Before
    public void resetState() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // getDeclaredField throws NoSuchFieldException if a name here stops matching a declared
        // field, so every test fails in set-up instead of carrying state over.
        setStatic(Realm.class, "filesDir", null);
        setStatic(Realm.class, "defaultInstance", null);
        setStatic(TopTabRepository.class, "instance", null);
        // Each test starts with neither Firebase file property set, so it sees a data file only if
        // it writes one and sets the property itself.
        System.clearProperty("firebase.database.file");
        System.clearProperty("firebase.remoteconfig.file");
    }

    static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Opens the store as the app configures it. */
    protected Realm openStore() {
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(3).migration(new TopTabMigration()).build());
        return Realm.getDefaultInstance();
    }

    protected static TopTab tile(int subId, String uid, String title, String subTitle, int sortOrder, Long insertTime) {
        // The image URL is built from the uid, e.g. uid ABC gives .../ABC.png. The fixed fields
        // below produce texts that MainActivityTest checks, such as "Channel . 1 day ago . Total
        // views 5000".
        TopTab tab = new TopTab(subId, uid, title, subTitle, "http://127.0.0.1:9/" + uid + ".png", insertTime);
        tab.setSortOrder(sortOrder);
        tab.setPublisherName("Channel");
        tab.setPubTime("1 day ago");
        tab.setTotalViewCount("5000");
        tab.setCountDuration("7 days");
        tab.setLastViewCount(1234);
        tab.setDuration("3:10");
        return tab;
    }

    protected void store(TopTab... tabs) {
        Realm realm = openStore();
        // All tiles go in one transaction, so if one copy throws, none of them are stored.
        realm.executeTransaction(r -> {
            for (TopTab tab : tabs) {
                r.copyToRealm(tab);
            }
        });
    }

    protected File writeFile(String name, String text) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.writeString(file.toPath(), text);
        return file;
    }

    /**
     * goOffline saves the network here for goOnline; calling goOnline first restores null, which
     * leaves the app offline.
     */
    private android.net.NetworkInfo network;

    protected void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    protected void goOnline() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(network);
    }

    /** Runs the main looper until background tasks and their results have come through. */
    protected static void idle() {
        // idle runs only tasks already due and does not move the looper clock. The 20 ms sleeps,
        // about 600 ms in all, give real background threads time to post their results.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The do-while idles at least once even when the condition already holds. After 10 s it
        // returns without failing, so callers must still assert.
        do {
            idle();
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
    }

    protected static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // Unlike AppHost.print, every TextView counts here, invisible or empty, in depth-first
        // order.
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    protected static void advance(Duration time) {
        // Moves the looper clock forward and runs whatever falls due; e.g. Duration.ofSeconds(5)
        // fires one slider auto-scroll.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
