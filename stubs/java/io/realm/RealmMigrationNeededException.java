/* Stand-in for Realm's RealmMigrationNeededException (see Realm.java). */
package io.realm;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String path, String message) {
        super(message + " (" + path + ")");
    }
}
