// Stand-in for the database library (Realm): the tables and column keys of one store's classes.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class RealmSchema {
    final OsSharedRealm store;
    /** The tables looked up by name so far. */
    public final Map<String, Table> a = new HashMap<>();
    /** The database this schema belongs to. */
    public final BaseRealm f;
    /** How query field paths map to columns. */
    public final io.realm.internal.objectstore.OsKeyPathMapping e = new io.realm.internal.objectstore.OsKeyPathMapping();

    RealmSchema(BaseRealm realm, OsSharedRealm store) {
        this.f = realm;
        this.store = store;
    }

    /** The schema of each stored class. */
    public Set<RealmObjectSchema> c() {
        Set<RealmObjectSchema> schemas = new LinkedHashSet<>();
        for (OsObjectSchemaInfo info : store.schemas()) {
            schemas.add(new RealmObjectSchema(info));
        }
        return schemas;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return store.table(clazz);
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return store.columnInfo(clazz);
    }
}
