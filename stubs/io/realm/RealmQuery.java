// Stand-in for the database library (Realm): a query over one class's stored objects: conditions
// on field values (grouped in its TableQuery), a sort order, then the first match or all matches.
// Short names: b = equalTo, a = equalTo for a boolean, e/f = beginGroup/endGroup, h = sort,
// c = findAll, d = findFirst.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    /** The database queried. */
    public final BaseRealm b;
    /** The conditions. */
    public final TableQuery c = new TableQuery();
    private final Class<E> clazz;
    private Comparator<E> order;

    RealmQuery(BaseRealm realm, Class<E> clazz) {
        this.b = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        // An unknown field name is only caught when the query runs, whereas Realm's equalTo throws
        // at once.
        c.add(field, stored -> TableQuery.same(stored, value));
        return this;
    }

    public RealmQuery<E> b(String field, Object value) {
        return equalTo(field, value);
    }

    public RealmQuery<E> a(String field, Boolean value) {
        return equalTo(field, value);
    }

    public RealmQuery<E> in(String field, Object[] values) {
        List<Object> accepted = Arrays.asList(values);
        c.add(field, stored -> accepted.stream().anyMatch(value -> TableQuery.same(stored, value)));
        return this;
    }

    public RealmQuery<E> e() {
        c.a();
        return this;
    }

    public RealmQuery<E> f() {
        c.b();
        return this;
    }

    public RealmQuery<E> h(String field) {
        return sort(field, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String field, Sort sort) {
        Comparator<E> byField = Comparator.comparing(object -> (Comparable) valueOf(object, field),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sort == Sort.ASCENDING ? byField : byField.reversed();
        return this;
    }

    public E d() {
        return findFirst();
    }

    public E findFirst() {
        List<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public RealmResults<E> c() {
        return findAll();
    }

    public RealmResults<E> findAll() {
        b.checkIfValid();
        // Results are filled once here and don't update later, unlike Realm's live RealmResults.
        RealmResults<E> results = new RealmResults<>();
        for (E object : candidates()) {
            if (c.matches(field -> valueOf(object, field))) {
                results.add(object);
            }
        }
        if (order != null) {
            results.sort(order);
        }
        return results;
    }

    private boolean proxied() {
        return RealmProxyMediator.get().getExpectedObjectSchemaInfoMap().containsKey(clazz);
    }

    private List<E> candidates() {
        if (!proxied()) {
            return b.sharedRealm.objects(clazz);
        }
        List<E> objects = new ArrayList<>();
        Table table = b.schema.getTable(clazz);
        for (long key : table.rowKeys()) {
            objects.add(b.j(clazz, key, Collections.emptyList()));
        }
        return objects;
    }

    /** A field's value: a stored object's field, or the column of a row's proxy. */
    private Object valueOf(E object, String field) {
        if (proxied()) {
            Table table = b.schema.getTable(clazz);
            return table.get(table.columnKey(field), ((RealmObjectProxy) object).realmGet$proxyState().getRow().getObjectKey());
        }
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                // A dotted link path is looked up as one field name and fails, unlike Realm's
                // queries.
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
