// Stand-in for the database library (Realm): a view of one row of a table.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

/**
 * Reads and writes the table's cells by column key and this row's key, with no native row behind
 * it, unlike Realm's UncheckedRow.
 */
public final class UncheckedRow implements Row {
    private final Table table;
    private final long key;

    UncheckedRow(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    @Override
    public String getString(long col) {
        return (String) table.get(col, key);
    }

    @Override
    public boolean getBoolean(long col) {
        return Boolean.TRUE.equals(table.get(col, key));
    }

    @Override
    public long getLong(long col) {
        Object value = table.get(col, key);
        return value == null ? 0 : ((Number) value).longValue();
    }

    @Override
    public Date getDate(long col) {
        return (Date) table.get(col, key);
    }

    @Override
    public boolean isNull(long col) {
        return table.get(col, key) == null;
    }

    @Override
    public boolean isNullLink(long col) {
        return isNull(col);
    }

    @Override
    public long getLink(long col) {
        return getLong(col);
    }

    @Override
    public long getObjectKey() {
        return key;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public void setString(long col, String value) {
        table.set(col, key, value);
    }

    @Override
    public void setNull(long col) {
        table.set(col, key, null);
    }

    @Override
    public void setBoolean(long col, boolean value) {
        table.set(col, key, value);
    }

    @Override
    public void setLong(long col, long value) {
        table.set(col, key, value);
    }

    @Override
    public void setDate(long col, Date value) {
        table.set(col, key, value);
    }

    @Override
    public void setLink(long col, long targetKey) {
        table.set(col, key, targetKey);
    }

    @Override
    public void nullifyLink(long col) {
        table.set(col, key, null);
    }

    @Override
    public OsList getValueList(long col, RealmFieldType type) {
        return new OsList(table.list(col, key));
    }

    @Override
    public OsList getModelList(long col) {
        return new OsList(table.list(col, key));
    }
}
