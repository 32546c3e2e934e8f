/*
 * Holds one long per Contact column. ContactRealmProxy.createColumnInfo fills these, and every
 * accessor and copyOrUpdate read them as the keys that address cells of the row.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of Contact's table.
 */
public final class ContactColumnInfo extends ColumnInfo {
    /**
     * idIndex is also the column that copyOrUpdate searches when looking for an existing row.
     */
    public long idIndex;
    public long addressIndex;
    public long districtIDIndex;
    public long emailIndex;
    public long faxIndex;
    public long phoneIndex;
    public long titleIndex;
    public long applicationIdIndex;
    public long cityIdIndex;
    public long countryIdIndex;
    public long createDateIndex;
    public long locationIndex;
    public long updateDateIndex;
    public long activeIndex;
    public long districtNameIndex;
    public long cityNameIndex;
    public long countryNameIndex;

    ContactColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }
}
