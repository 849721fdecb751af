/* Stand-in for Realm's RealmResults (see Realm.java): a list of stored objects. */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

/**
 * A plain modifiable list here, while Realm's RealmResults updates live and refuses add and
 * remove.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Realm realm;
    private final Class<E> type;

    RealmResults(Realm realm, Class<E> type, Collection<E> objects) {
        super(objects);
        this.realm = realm;
        this.type = type;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E> Comparator<E> order(String field, Sort sort) {
        Comparator<E> ascending = Comparator.nullsFirst(Comparator.comparing(
                object -> (Comparable) RealmQuery.value(object, field), Comparator.nullsFirst(Comparator.naturalOrder())));
        return sort == Sort.DESCENDING ? ascending.reversed() : ascending;
    }

    public RealmResults<E> sort(String field, Sort sort) {
        RealmResults<E> sorted = new RealmResults<>(realm, type, this);
        sorted.sort(order(field, sort));
        return sorted;
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        realm.stored(type).removeAll(this);
        clear();
        return true;
    }
}
