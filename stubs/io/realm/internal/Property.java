// Stand-in for the database library (Realm): one persisted property of a class's schema.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Property {
    private static final int NULLABLE = 64;
    private static final Map<Long, Property> HANDLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    final String name;
    final RealmFieldType type;
    final boolean primaryKey;
    final boolean required;

    Property(String name, RealmFieldType type, boolean primaryKey, boolean required) {
        this.name = name;
        this.type = type;
        this.primaryKey = primaryKey;
        this.required = required;
    }

    /** The type code of a property: its field type, and whether it may hold null. */
    public static int a(RealmFieldType type, boolean required) {
        return type.ordinal() | (required ? 0 : NULLABLE);
    }

    /**
     * In this stub publicName and isIndexed are ignored, unlike Realm, which keeps the public name
     * and builds a search index for an indexed property.
     */
    public static long nativeCreatePersistedProperty(String name, String publicName, int type, boolean isPrimaryKey, boolean isIndexed) {
        Property property = new Property(name, RealmFieldType.values()[type & ~NULLABLE], isPrimaryKey, (type & NULLABLE) == 0);
        long handle = NEXT_HANDLE.getAndIncrement();
        HANDLES.put(handle, property);
        return handle;
    }

    static Property of(long handle) {
        return HANDLES.get(handle);
    }
}
