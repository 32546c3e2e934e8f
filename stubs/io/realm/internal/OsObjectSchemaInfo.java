// Stand-in for the database library (Realm): the schema of one class: its name and properties.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class OsObjectSchemaInfo {
    private static final Map<Long, OsObjectSchemaInfo> HANDLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    /** The handle by which properties are attached. */
    public final long a;
    final String className;
    final List<Property> properties = new ArrayList<>();

    public OsObjectSchemaInfo(String publicName, String className, boolean embedded) {
        this.className = className;
        this.a = NEXT_HANDLE.getAndIncrement();
        HANDLES.put(a, this);
    }

    /** Attaches the properties created by handle to the schema with that handle. */
    public static void a(long schema, long[] persistedProperties, long[] computedProperties) {
        OsObjectSchemaInfo info = HANDLES.get(schema);
        // Computed properties are dropped; Realm's schema keeps them too.
        for (long property : persistedProperties) {
            info.properties.add(Property.of(property));
        }
    }

    /** The class's name in the schema. */
    public String g() {
        return className;
    }

    /** The column key of a property: its index. */
    long columnKey(String name) {
        for (int col = 0; col < properties.size(); col++) {
            if (properties.get(col).name.equals(name)) {
                return col;
            }
        }
        throw new IllegalStateException("Property '" + name + "' is not in the schema of " + className);
    }

    /** The primary key's column, or -1. */
    long primaryKeyColumn() {
        for (int col = 0; col < properties.size(); col++) {
            if (properties.get(col).primaryKey) {
                return col;
            }
        }
        return -1;
    }
}
