// Stand-in for the database library (Realm): a query over one class's stored objects: its
// conditions on field values, then the first match or all matches.
package io.realm;

import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<E>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        conditions.add(object -> Objects.equals(valueOf(object, field), value));
        return this;
    }

    public RealmQuery<E> in(String field, Object[] values) {
        List<Object> accepted = Arrays.asList(values);
        conditions.add(object -> accepted.contains(valueOf(object, field)));
        return this;
    }

    public E findFirst() {
        List<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        RealmResults<E> results = new RealmResults<>();
        for (E object : candidates()) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                results.add(object);
            }
        }
        return results;
    }

    private List<E> candidates() {
        if (!RealmProxyMediator.get().getExpectedObjectSchemaInfoMap().containsKey(clazz)) {
            return realm.sharedRealm.objects(clazz);
        }
        List<E> objects = new ArrayList<>();
        Table table = realm.schema.getTable(clazz);
        for (long key : table.rowKeys()) {
            objects.add(realm.j(clazz, key, Collections.emptyList()));
        }
        return objects;
    }

    /** A field's value: a stored object's field, or the column of a row's proxy. */
    private Object valueOf(E object, String field) {
        if (RealmProxyMediator.get().getExpectedObjectSchemaInfoMap().containsKey(clazz)) {
            Table table = realm.schema.getTable(clazz);
            return table.get(table.columnKey(field), ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow().getObjectKey());
        }
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field declared = type.getDeclaredField(field);
                declared.setAccessible(true);
                return declared.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + field + "' not found in class '" + clazz.getSimpleName() + "'.");
    }
}
