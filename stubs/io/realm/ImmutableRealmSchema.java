// Stand-in for the database library (Realm): the schema of one store, with short names for
// two of its methods (f = getTable, d = getColumnInfo).
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

public final class ImmutableRealmSchema extends RealmSchema {
    private ImmutableRealmSchema(BaseRealm realm, OsSharedRealm store) {
        super(realm, store);
    }

    static ImmutableRealmSchema of(BaseRealm realm, OsSharedRealm store) {
        return new ImmutableRealmSchema(realm, store);
    }

    public Table f(Class<? extends RealmModel> clazz) {
        return getTable(clazz);
    }

    public ColumnInfo d(Class<? extends RealmModel> clazz) {
        return getColumnInfo(clazz);
    }
}
