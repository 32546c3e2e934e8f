// Stand-in for the database library (Realm): the in-memory store behind one path, with a table and
// the column keys for each model class, built from the app's mediator at first open.
package io.realm.internal;

import io.realm.RealmModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OsSharedRealm {
    private static final Map<String, OsSharedRealm> STORES = new ConcurrentHashMap<>();

    private final Map<Class<? extends RealmModel>, Table> tables = new HashMap<>();
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();
    private final Map<Class<?>, List<Object>> objects = new HashMap<>();
    private final Map<String, Table> plainTables = new HashMap<>();
    private final ThreadLocal<Boolean> inTransaction = ThreadLocal.withInitial(() -> false);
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
        // Stores live only in this process's memory; Realm keeps the data in the file at that
        // path.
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

    /** The stored objects of a class that has no generated proxy, in order. */
    @SuppressWarnings("unchecked")
    public synchronized <E> List<E> objects(Class<E> clazz) {
        return new ArrayList<>((List<E>) objects.getOrDefault(clazz, new ArrayList<>()));
    }

    /**
     * Stores an object of a class that has no generated proxy as it is. With update, it replaces
     * the stored object with the same id (its primary key); a class with no id field has none.
     */
    public synchronized <E> E store(E object, boolean update) {
        List<Object> stored = objects.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
        if (update) {
            Object id = id(object);
            for (int i = 0; i < stored.size(); i++) {
                if (id.equals(id(stored.get(i)))) {
                    stored.set(i, object);
                    return object;
                }
            }
        }
        stored.add(object);
        return object;
    }

    private static Object id(Object object) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField("id");
                field.setAccessible(true);
                return String.valueOf(field.get(object));
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
    }

    /** The table by its name ("class_" and the class's schema name). */
    public synchronized Table getTable(String tableName) {
        String className = tableName.substring(Table.PREFIX.length());
        for (Table table : tables.values()) {
            if (table.n().equals(className)) {
                return table;
            }
        }
        for (Class<?> clazz : objects.keySet()) {
            if (clazz.getSimpleName().equals(className)) {
                return plainTables.computeIfAbsent(className, name -> new Table(new OsObjectSchemaInfo("", name, false), () -> clear(clazz)));
            }
        }
        throw new IllegalArgumentException("No table " + tableName);
    }

    /** The schemas of the stored classes: those with proxies, and those stored as they are. */
    public synchronized List<OsObjectSchemaInfo> schemas() {
        List<OsObjectSchemaInfo> schemas = new ArrayList<>();
        for (Table table : tables.values()) {
            schemas.add(table.schema);
        }
        for (Class<?> clazz : objects.keySet()) {
            schemas.add(getTable(Table.o(clazz.getSimpleName())).schema);
        }
        return schemas;
    }

    private synchronized void clear(Class<?> clazz) {
        objects.remove(clazz);
    }

    /** Whether this thread has a write transaction open. */
    public boolean isInTransaction() {
        return inTransaction.get();
    }

    public void beginTransaction() {
        if (inTransaction.get()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        // Each thread gets its own flag and nothing waits, unlike Realm, where a second thread's
        // beginTransaction blocks until the first commits or cancels.
        inTransaction.set(true);
    }

    /** Ends this thread's write transaction: the store moves on to a new version. */
    public synchronized void commitTransaction() {
        if (!inTransaction.get()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction.set(false);
        version++;
    }

    /** Drops this thread's write transaction; what it wrote in memory stays. */
    public void cancelTransaction() {
        // Nothing is rolled back, unlike Realm's cancelTransaction.
        inTransaction.set(false);
    }

    public synchronized Long getVersionID() {
        return version;
    }
}
