/*
 * Realm transaction that copies one TopTab into the database; the parent listener is stored but
 * not read here.
 */
package redgreen.entertainment.banglawaz;

import io.realm.Realm;

import redgreen.entertainment.data.TopTab;

class TopTabCopyTransaction implements Realm.Transaction
{
    final TopTabLoadListener parent;
    final TopTab tab;

    TopTabCopyTransaction(TopTabLoadListener parent, TopTab tab)
    {
        this.parent = parent;
        this.tab = tab;
    }

    @Override
    public void execute(Realm realm)
    {
        // Runs inside the transaction opened by executeTransaction, which commits when this
        // returns.
        realm.copyToRealm(tab);
    }
}
