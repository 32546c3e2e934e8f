// Stand-in for the database library (Realm): the base of a class's column keys.
package io.realm.internal;

public abstract class ColumnInfo {
    protected ColumnInfo(int columnCount, boolean mutable) {
    }

    /** The column key of a property in that schema. */
    public final long a(String javaName, String columnName, OsObjectSchemaInfo schema) {
        return schema.columnKey(columnName);
    }
}
