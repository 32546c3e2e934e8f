// Stand-in for the database library (Realm): the schema of one store, under its short name
// (f = getTable, d = getColumnInfo).
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

public final class o_2 extends RealmSchema {
    private o_2(BaseRealm realm, OsSharedRealm store) {
        super(realm, store);
    }

    static o_2 of(BaseRealm realm, OsSharedRealm store) {
        return new o_2(realm, store);
    }

    public Table f(Class<? extends RealmModel> clazz) {
        return getTable(clazz);
    }

    public ColumnInfo d(Class<? extends RealmModel> clazz) {
        return getColumnInfo(clazz);
    }
}
