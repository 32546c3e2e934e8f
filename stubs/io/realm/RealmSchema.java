// Stand-in for the database library (Realm): the tables and column keys of one store's classes.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

public abstract class RealmSchema {
    final OsSharedRealm store;

    RealmSchema(OsSharedRealm store) {
        this.store = store;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return store.table(clazz);
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return store.columnInfo(clazz);
    }
}
