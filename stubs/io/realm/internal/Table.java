// Stand-in for the database library (Realm): a table of rows, keyed by object key; a row holds one
// cell per column of its class's schema (column key = the property's index).
package io.realm.internal;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Table {
    private static final Map<Long, Table> HANDLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    /** The handle by which the static finders name this table. */
    public final long a;
    final OsObjectSchemaInfo schema;
    static final String PREFIX = "class_";

    private final Map<Long, Object[]> rows = new LinkedHashMap<>();
    private final Runnable clearing;
    private long nextKey;

    Table(OsObjectSchemaInfo schema) {
        this(schema, () -> { });
    }

    Table(OsObjectSchemaInfo schema, Runnable clearing) {
        this.schema = schema;
        this.clearing = clearing;
        this.a = NEXT_HANDLE.getAndIncrement();
        HANDLES.put(a, this);
    }

    /** The name of the table of a class. */
    public static String o(String className) {
        return PREFIX + className;
    }

    /** Removes every row. */
    public synchronized void e() {
        rows.clear();
        clearing.run();
    }

    /** The table's name: its class's name in the schema. */
    public String n() {
        return schema.className;
    }

    public UncheckedRow p(long objectKey) {
        return getUncheckedRow(objectKey);
    }

    public synchronized UncheckedRow getUncheckedRow(long objectKey) {
        if (!rows.containsKey(objectKey)) {
            throw new IllegalArgumentException("No object with key " + objectKey + " in table " + n());
        }
        return new UncheckedRow(this, objectKey);
    }

    public synchronized boolean hasRow(long objectKey) {
        return rows.containsKey(objectKey);
    }

    public synchronized long size() {
        return rows.size();
    }

    public synchronized long newRow() {
        long key = nextKey++;
        // Only required boolean and integer cells get a default (false and 0). Every other cell
        // starts as null in this stub, required strings and dates included. Realm differs: it
        // gives every required column a non-null default.
        Object[] cells = new Object[schema.properties.size()];
        for (int col = 0; col < cells.length; col++) {
            Property property = schema.properties.get(col);
            if (property.required && property.type == io.realm.RealmFieldType.BOOLEAN) {
                cells[col] = false;
            } else if (property.required && property.type == io.realm.RealmFieldType.INTEGER) {
                cells[col] = 0L;
            }
        }
        rows.put(key, cells);
        return key;
    }

    public synchronized Object get(long col, long key) {
        return cells(key)[(int) col];
    }

    public synchronized void set(long col, long key, Object value) {
        if (value instanceof Number && !(value instanceof Double) && !(value instanceof Float)) {
            value = ((Number) value).longValue();
        }
        cells(key)[(int) col] = value;
    }

    /** The list held in a list column, created empty on first use. */
    @SuppressWarnings("unchecked")
    synchronized java.util.List<Object> list(long col, long key) {
        Object[] cells = cells(key);
        if (cells[(int) col] == null) {
            cells[(int) col] = new ArrayList<>();
        }
        return (java.util.List<Object>) cells[(int) col];
    }

    private Object[] cells(long key) {
        Object[] cells = rows.get(key);
        if (cells == null) {
            throw new IllegalStateException("Object with key " + key + " is no longer in table " + n());
        }
        return cells;
    }

    /** The key of the first row whose cell in col equals value, or -1. */
    public synchronized long findFirst(long col, Object value) {
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            if (Objects.equals(row.getValue()[(int) col], value)) {
                return row.getKey();
            }
        }
        return -1;
    }

    static Table of(long handle) {
        return HANDLES.get(handle);
    }

    /** The column key of a property. */
    public long columnKey(String name) {
        return schema.columnKey(name);
    }

    /** The keys of the stored rows, in order. */
    public synchronized java.util.List<Long> rowKeys() {
        return new ArrayList<>(rows.keySet());
    }

    /** The primary key's column, or -1. */
    public long primaryKeyColumn() {
        return schema.primaryKeyColumn();
    }

    public static long nativeFindFirstNull(long table, long col) {
        return of(table).findFirst(col, null);
    }

    public static long nativeFindFirstString(long table, long col, String value) {
        return of(table).findFirst(col, value);
    }

    public static long nativeFindFirstInt(long table, long col, long value) {
        return of(table).findFirst(col, value);
    }

    /** Setters by column and object key, used while a new object is built. */
    public void B(long col, long key) {
        set(col, key, null);
    }

    public void C(long col, long key, String value) {
        set(col, key, value);
    }

    public void w(long col, long key, boolean value) {
        set(col, key, value);
    }

    public void x(long col, long key, Date value) {
        set(col, key, value);
    }

    public void z(long col, long key, long targetKey) {
        set(col, key, targetKey);
    }

    public void A(long col, long key, long value) {
        set(col, key, value);
    }
}
