// Stand-in for the database library (Realm): a list of values or objects; unmanaged it is a plain
// list, managed it reads and writes a list cell of a row (objects by their row keys).
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    private final List<E> unmanaged;
    private final BaseRealm realm;
    private final OsList osList;
    private final Class<E> clazz;

    public RealmList() {
        unmanaged = new ArrayList<>();
        realm = null;
        osList = null;
        clazz = null;
    }

    public RealmList(BaseRealm realm, OsList osList, Class<E> clazz) {
        this.unmanaged = null;
        this.realm = realm;
        this.osList = osList;
        this.clazz = clazz;
    }

    public boolean isManaged() {
        return realm != null;
    }

    @Override
    public int size() {
        return isManaged() ? (int) osList.size() : unmanaged.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (!isManaged()) {
            return unmanaged.get(index);
        }
        realm.checkIfValid();
        Object value = osList.getValue(index);
        if (!RealmModel.class.isAssignableFrom(clazz)) {
            return (E) value;
        }
        return (E) realm.j((Class<? extends RealmModel>) clazz, (Long) value, Collections.emptyList());
    }

    @Override
    public void add(int index, E element) {
        if (!isManaged()) {
            unmanaged.add(index, element);
        } else {
            realm.checkIfValid();
            // No write transaction is checked for; Realm throws when a managed list is changed
            // outside one.
            osList.insert(index, cellValue(element));
        }
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        if (!isManaged()) {
            return unmanaged.set(index, element);
        }
        E old = get(index);
        osList.set(index, cellValue(element));
        return old;
    }

    @Override
    public E remove(int index) {
        if (!isManaged()) {
            modCount++;
            return unmanaged.remove(index);
        }
        E old = get(index);
        osList.remove(index);
        modCount++;
        return old;
    }

    /** A value as the list cell keeps it: an object is copied in when it isn't managed here, then kept by its row key. */
    @SuppressWarnings("unchecked")
    private Object cellValue(E element) {
        if (!(element instanceof RealmModel)) {
            // A null lands in an object list too, where Realm's list of objects rejects null.
            return element;
        }
        RealmModel object = (RealmModel) element;
        if (!(object instanceof RealmObjectProxy) || ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != realm) {
            Realm target = (Realm) realm;
            object = target.schema.getTable((Class<? extends RealmModel>) clazz).primaryKeyColumn() >= 0 ? target.copyToRealmOrUpdate(object) : target.copyToRealm(object);
        }
        return ((RealmObjectProxy) object).realmGet$proxyState().getRow().getObjectKey();
    }
}
