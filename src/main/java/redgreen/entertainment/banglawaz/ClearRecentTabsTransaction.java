package redgreen.entertainment.banglawaz;

import io.realm.Realm;
import io.realm.RealmQuery;

import redgreen.entertainment.data.TopTab;

/**
 * Runs inside the Realm transaction started by ClearTopTabsListener; deletes the TopTab rows whose
 * appSubId is 100, the recent list.
 */
class ClearRecentTabsTransaction implements Realm.Transaction
{
    final ClearTopTabsListener listener;

    ClearRecentTabsTransaction(ClearTopTabsListener listener)
    {
        this.listener = listener;
    }
    @Override
    public void execute(Realm realm)
    {
        RealmQuery<TopTab> query = realm.where(TopTab.class);
        query.equalTo("appSubId", Integer.valueOf(100));
        query.findAll().deleteAllFromRealm();
    }
}
