/*
 * Adds a Long field named insertTime to the TopTab schema, but only when the stored schema version
 * being migrated from is exactly 2.
 */
package app.data.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class TopTabMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 2) {
            schema.get("TopTab").addField("insertTime", Long.class);
        }
    }
}
