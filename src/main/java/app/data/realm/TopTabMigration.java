package app.data.realm;

import io.realm.J;
import io.realm.Q;
import io.realm.l;

public class TopTabMigration implements J {
    @Override
    public void a(l realm, long oldVersion, long newVersion) {
        Q schema = realm.k();
        // Only a step from schema version 2 is handled. Any other oldVersion leaves the schema as
        // it is.
        if (oldVersion == 2) {
            schema.a("TopTab").a("insertTime", Long.class);
        }
    }
}
