// Stand-in for the database library (Realm): the schemas of all classes, by name.
package io.realm.internal;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the schemas in a Java map by class name, not in native memory like Realm's.
 */
public final class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> schemas = new HashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemas) {
        for (OsObjectSchemaInfo schema : objectSchemas) {
            schemas.put(schema.className, schema);
        }
    }

    public OsObjectSchemaInfo a(String className) {
        return getObjectSchemaInfo(className);
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo schema = schemas.get(className);
        if (schema == null) {
            throw new IllegalArgumentException("Class '" + className + "' is not in the schema.");
        }
        return schema;
    }
}
