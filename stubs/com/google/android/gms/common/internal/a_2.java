// Stand-in for the database library's (Realm) helpers that the generated proxies call, merged
// under this name: the primary-key error, and writing a list cell's rows.
package com.google.android.gms.common.internal;

import io.realm.BaseRealm;
import io.realm.RealmList;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.Row;
import io.realm.internal.objectstore.OsObjectBuilder;

public final class a_2 {
    private a_2() {
    }

    public static RuntimeException g(BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }

    public static int e(Row target, OsList list, int index, int i, int step) {
        list.setRow(index, target.getObjectKey());
        return i + step;
    }

    public static int d(Row target, OsList list, int i, int step) {
        list.addRow(target.getObjectKey());
        return i + step;
    }

    public static void r(OsObjectBuilder builder, long col) {
        builder.addObjectList(col, new RealmList<>());
    }
}
