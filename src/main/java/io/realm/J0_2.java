package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of CustomerAddress's table.
 */
public final class J0_2 extends ColumnInfo {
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

    J0_2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }
}
