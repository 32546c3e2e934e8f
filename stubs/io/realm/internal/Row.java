// Stand-in for the database library (Realm): one row's cells, read and written by column key.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

/**
 * Realm's Row also has float, double and binary accessors, which this one lacks.
 */
public interface Row {
    String getString(long col);

    boolean getBoolean(long col);

    long getLong(long col);

    Date getDate(long col);

    boolean isNull(long col);

    boolean isNullLink(long col);

    long getLink(long col);

    long getObjectKey();

    Table getTable();

    void setString(long col, String value);

    void setNull(long col);

    void setBoolean(long col, boolean value);

    void setLong(long col, long value);

    void setDate(long col, Date value);

    void setLink(long col, long targetKey);

    void nullifyLink(long col);

    OsList getValueList(long col, RealmFieldType type);

    OsList getModelList(long col);
}
