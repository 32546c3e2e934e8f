// Stand-in for the database library (Realm): the builder of a class's schema (b a property,
// a a link or list of objects, c a list of values, d build).
package com.google.firebase.messaging;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;

import java.util.ArrayList;
import java.util.List;

public final class m_2 {
    private final String className;
    private final List<Long> properties = new ArrayList<>();

    public m_2(String className, int propertyCount) {
        this.className = className;
    }

    public m_2 b(String name, RealmFieldType type, boolean isPrimaryKey, boolean isRequired) {
        properties.add(Property.nativeCreatePersistedProperty(name, "", Property.a(type, isRequired), isPrimaryKey, isPrimaryKey));
        return this;
    }

    public m_2 a(String name, RealmFieldType type, String linkedClassName) {
        // The linked class name is dropped; Realm's builder records it as the link target.
        return b(name, type, false, false);
    }

    public m_2 c(String name, RealmFieldType type) {
        return b(name, type, false, false);
    }

    public OsObjectSchemaInfo d() {
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", className, false);
        long[] persisted = new long[properties.size()];
        for (int i = 0; i < persisted.length; i++) {
            persisted[i] = properties.get(i);
        }
        OsObjectSchemaInfo.a(info.a, persisted, new long[0]);
        return info;
    }
}
