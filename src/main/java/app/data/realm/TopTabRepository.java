package app.data.realm;

import android.app.Activity;
import android.app.Application;

import io.realm.C;
import io.realm.P;
import io.realm.RealmQuery;

import redgreen.entertainment.data.TopTab;

/**
 * Singleton access to TopTab queries in the realm database
 */

public class TopTabRepository {
    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    private static TopTabRepository instance;
    private final C realm;

    public TopTabRepository(Application application) {
        realm = C.o();
    }

    /**
     * Later calls return the first instance, whatever activity is passed.
     */
    public static TopTabRepository getInstance(Activity activity) {
        if (instance == null) {
            instance = new TopTabRepository(activity.getApplication());
        }
        return instance;
    }

    public P<TopTab> queryTopTabs() {
        RealmQuery<TopTab> realmQuery = realm.b(TopTab.class);
        realmQuery.a("appSubId");
        realmQuery.a("appSubId", 0);
        realmQuery.b("sortOrder");
        return realmQuery.b();
    }

    /**
     * Each call builds a new query on the realm held by this instance.
     */
    public P<TopTab> queryTopTabsBySubId(int subId) {
        RealmQuery<TopTab> realmQuery = realm.b(TopTab.class);
        realmQuery.a("appSubId", Integer.valueOf(subId));
        return realmQuery.b();
    }

    public C getRealm() {
        return realm;
    }

}
