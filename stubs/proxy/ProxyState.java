// Stand-in for the database library (Realm): a proxy's state: its database, row, whether defaults
// are accepted, excluded fields, and whether it is still being built. The generated proxies use
// two sets of names (d/realm, c_2/row, b_2/acceptDefaultValue, e_2/excludeFields,
// a/underConstruction); a proxy fills one set, and finishing construction makes the other equal.
package proxy;

import io.realm.BaseRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

public class ProxyState {
    public Object d;
    public Object realm;
    public Object c_2;
    public Object row;
    public boolean b_2;
    public boolean acceptDefaultValue;
    public List<String> e_2;
    public List<String> excludeFields;
    public boolean a = true;
    public boolean underConstruction = true;

    public void f() {
        realm = d = getRealm();
        row = c_2 = getRow();
        acceptDefaultValue = b_2 = acceptDefaultValue || b_2;
        // Excluded fields are kept; Realm's setConstructionFinished clears them when construction
        // ends.
        excludeFields = e_2 = excludeFields != null ? excludeFields : e_2;
        a = underConstruction = false;
    }

    public void setConstructionFinished() {
        f();
    }

    public void constructDone() {
        f();
    }

    public BaseRealm getRealm() {
        return (BaseRealm) (realm != null ? realm : d);
    }

    public Row getRow() {
        return (Row) (row != null ? row : c_2);
    }

    /** Checks that a value set on a link is a managed object of the same database. */
    public void a(Object value) {
        // Only the type is checked; Realm also rejects an object that is no longer valid.
        if (!(value instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        BaseRealm other = ((RealmObjectProxy) value).realmGet$proxyState().getRealm();
        if (other == null || !other.c.c.equals(getRealm().c.c)) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }

    public void checkValidObject(Object value) {
        a(value);
    }

    public void addChild(Object value) {
        a(value);
    }
}
