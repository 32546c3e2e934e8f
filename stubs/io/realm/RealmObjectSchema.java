// Stand-in for the database library (Realm): the schema of one stored class, as the schema lists
// it; b is its object schema.
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;

public final class W_2 {
    public final OsObjectSchemaInfo b;

    W_2(OsObjectSchemaInfo b) {
        this.b = b;
    }
}
