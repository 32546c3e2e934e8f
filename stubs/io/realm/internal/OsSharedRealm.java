// Stand-in for the database library (Realm): the in-memory store behind one path, with a table and
// the column keys for each model class, built from the app's mediator at first open.
package io.realm.internal;

import io.realm.RealmModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OsSharedRealm {
    private static final Map<String, OsSharedRealm> STORES = new ConcurrentHashMap<>();

    private final Map<Class<? extends RealmModel>, Table> tables = new HashMap<>();
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();
    private long version;

    private OsSharedRealm() {
        RealmProxyMediator mediator = RealmProxyMediator.get();
        OsSchemaInfo schemaInfo = new OsSchemaInfo(mediator.getExpectedObjectSchemaInfoMap().values());
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : mediator.getExpectedObjectSchemaInfoMap().entrySet()) {
            tables.put(entry.getKey(), new Table(entry.getValue()));
            columnInfos.put(entry.getKey(), mediator.createColumnInfo(entry.getKey(), schemaInfo));
        }
    }

    public static OsSharedRealm open(String path) {
        return STORES.computeIfAbsent(path, p -> new OsSharedRealm());
    }

    public Table table(Class<? extends RealmModel> clazz) {
        Table table = tables.get(clazz);
        if (table == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
        return table;
    }

    public ColumnInfo columnInfo(Class<? extends RealmModel> clazz) {
        table(clazz);
        return columnInfos.get(clazz);
    }

    /** Moves the store on by one version; done on each commit. */
    public synchronized void advance() {
        version++;
    }

    public synchronized Long getVersionID() {
        return version;
    }
}
