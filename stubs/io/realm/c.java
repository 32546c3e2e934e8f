// Stand-in for the database library (Realm): BaseRealm.RealmObjectContext under its short field
// names (a realm, b row, c column info, d accept defaults, e excluded fields), kept equal to the long ones.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

public final class c extends BaseRealm.RealmObjectContext {
    public BaseRealm a;
    public Row b;
    public ColumnInfo c;
    public boolean d;
    public List<String> e;

    @Override
    public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        super.set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
        a = realm;
        b = row;
        c = columnInfo;
        d = acceptDefaultValue;
        e = excludeFields;
    }

    public void b(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    public void a() {
        clear();
    }
}
