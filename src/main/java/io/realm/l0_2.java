package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of CartWidgetConfig's table.
 */
public final class l0_2 extends ColumnInfo {
    public long e;

    l0_2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }
}
