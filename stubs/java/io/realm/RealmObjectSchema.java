/* Stand-in for Realm's RealmObjectSchema (see Realm.java): the stored fields of one class. */
package io.realm;

import java.util.Set;

public class RealmObjectSchema {
    private final String className;
    private final Set<String> fields;

    RealmObjectSchema(String className, Set<String> fields) {
        this.className = className;
        this.fields = fields;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (!fields.add(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        return this;
    }
}
