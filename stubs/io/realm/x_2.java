// Stand-in for the database library (Realm): Realm under its short name; O copies an object in.
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.util.Collections;
import java.util.HashMap;

public abstract class x_2 extends d {
    x_2(RealmConfiguration configuration) {
        super(configuration);
    }

    /** Copies an unmanaged object (and what it links) into the database and returns the managed copy. */
    public <E extends RealmModel> E O(E object) {
        checkIfValid();
        if (!RealmProxyMediator.get().getExpectedObjectSchemaInfoMap().containsKey(object.getClass())
                && !(object instanceof io.realm.internal.RealmObjectProxy)) {
            return sharedRealm.store(object, false);
        }
        return RealmProxyMediator.get().copyOrUpdate((Realm) this, object, false, new HashMap<>(), Collections.emptySet());
    }

    public static Realm Q() {
        return Realm.getDefaultInstance();
    }
}
