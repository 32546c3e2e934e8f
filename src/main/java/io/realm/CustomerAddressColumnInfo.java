/*
 * Holds ten column keys for the CustomerAddress table, one per long field; createColumnInfo in the
 * proxy fills them by property name, and its accessors read them.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of CustomerAddress's table.
 */
public final class CustomerAddressColumnInfo extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;

    CustomerAddressColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }
}
