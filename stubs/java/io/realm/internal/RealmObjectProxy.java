/* Stand-in for Realm's RealmObjectProxy (see io/realm/Realm.java); the store makes no proxies. */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
