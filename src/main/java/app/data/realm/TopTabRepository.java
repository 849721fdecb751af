/*
 * Serves TopTab queries from Realm's default instance through one lazily created shared
 * repository. The first getInstance call builds it, and every later call returns that same object
 * whatever activity is passed.
 */
package app.data.realm;

import android.app.Activity;
import android.app.Application;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.RealmQuery;

import redgreen.entertainment.data.TopTab;

/**
 * Singleton access to TopTab queries in the realm database
 */

public class TopTabRepository {
    private static TopTabRepository instance;
    private final Realm realm;

    /**
     * The application argument is not read; the Realm is opened on the calling thread and kept for
     * all later queries.
     */
    public TopTabRepository(Application application) {
        realm = Realm.getDefaultInstance();
    }

    public static TopTabRepository getInstance(Activity activity) {
        if (instance == null) {
            instance = new TopTabRepository(activity.getApplication());
        }
        return instance;
    }

    /**
     * Keeps one TopTab per appSubId, excludes appSubId 0, and orders the result by sortOrder
     * ascending.
     */
    public RealmResults<TopTab> queryTopTabs() {
        RealmQuery<TopTab> realmQuery = realm.where(TopTab.class);
        realmQuery.distinct("appSubId");
        realmQuery.notEqualTo("appSubId", 0);
        realmQuery.sort("sortOrder");
        return realmQuery.findAll();
    }

    /**
     * Returns every TopTab whose appSubId equals subId, in no requested order.
     */
    public RealmResults<TopTab> queryTopTabsBySubId(int subId) {
        RealmQuery<TopTab> realmQuery = realm.where(TopTab.class);
        realmQuery.equalTo("appSubId", Integer.valueOf(subId));
        return realmQuery.findAll();
    }

    public Realm getRealm() {
        return realm;
    }

}
