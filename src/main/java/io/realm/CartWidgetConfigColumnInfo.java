/*
 * Holds the column key e that CartWidgetConfigRealmProxy uses for its one boolean field.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of CartWidgetConfig's table.
 */
public final class CartWidgetConfigColumnInfo extends ColumnInfo {
    public long e;

    CartWidgetConfigColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }
}
