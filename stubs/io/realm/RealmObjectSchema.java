// Stand-in for the database library (Realm): the schema of one stored class, as the schema lists
// it; b is its object schema.
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;

public final class RealmObjectSchema {
    public final OsObjectSchemaInfo b;

    RealmObjectSchema(OsObjectSchemaInfo b) {
        this.b = b;
    }
}
