// Stand-in for the database library (Realm): the checks on a model object.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import proxy.ProxyState;

public abstract class RealmObject implements RealmModel {
    public static boolean isFrozen(Object object) {
        // Always false, unlike Realm, where objects of a frozen Realm report true.
        return false;
    }

    /** An unmanaged object is valid; a managed one while its database is open and its row is stored. */
    public static boolean isValid(Object object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        ProxyState state = ((RealmObjectProxy) object).realmGet$proxyState();
        BaseRealm realm = state.getRealm();
        return realm != null && !realm.isClosed() && state.getRow().getTable().hasRow(state.getRow().getObjectKey());
    }
}
