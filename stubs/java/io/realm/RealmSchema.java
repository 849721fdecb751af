/* Stand-in for Realm's RealmSchema (see Realm.java). */
package io.realm;

import java.util.Set;

public class RealmSchema {
    private final Realm realm;

    RealmSchema(Realm realm) {
        this.realm = realm;
    }

    /** The stored class of that name, or null when the file has none. */
    public RealmObjectSchema get(String className) {
        Set<String> fields = realm.schema.get(className);
        return fields == null ? null : new RealmObjectSchema(className, fields);
    }
}
