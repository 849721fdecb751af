package redgreen.entertainment.banglawaz;

import io.realm.Realm;
import io.realm.RealmQuery;

import redgreen.entertainment.data.TopTab;

/**
 * Runs inside the Realm transaction started by ClearTopTabsListener; queries TopTab rows whose
 * appSubId is 100.
 */
class TopTabQueryTransaction2 implements Realm.Transaction
{
    final ClearTopTabsListener listener;

    TopTabQueryTransaction2(ClearTopTabsListener listener)
    {
        this.listener = listener;
    }
    @Override
    public void execute(Realm realm)
    {
        RealmQuery<TopTab> query2 = realm.where(TopTab.class);
        query2.equalTo("appSubId", Integer.valueOf(100));
        query2.findAll().deleteAllFromRealm();
    }
}
