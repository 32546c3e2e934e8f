// Stand-in for the database library (Realm): collects a new object's values by column key, then
// writes them as a new row, or over the row that has the same primary key (or a new one).
package io.realm.internal.objectstore;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OsObjectBuilder {
    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    /**
     * In this stub the import flags are ignored, unlike Realm's OsObjectBuilder, which applies
     * them when writing the values.
     */
    public OsObjectBuilder(Table table, Set flags) {
        this.table = table;
    }

    public void addString(long col, String value) {
        values.put(col, value);
    }

    public void J(long col, String value) {
        addString(col, value);
    }

    public void addBoolean(long col, Boolean value) {
        values.put(col, value);
    }

    public void d(long col, Boolean value) {
        addBoolean(col, value);
    }

    public void addInteger(long col, Number value) {
        values.put(col, value == null ? null : value.longValue());
    }

    public void addDate(long col, Date value) {
        values.put(col, value);
    }

    /** Links the column to a managed object's row. */
    public void addObject(long col, RealmModel object) {
        values.put(col, object == null ? null : ((RealmObjectProxy) object).realmGet$proxyState().getRow().getObjectKey());
    }

    public void D(long col, RealmModel object) {
        addObject(col, object);
    }

    public void addNull(long col) {
        values.put(col, null);
    }

    public void B(long col) {
        addNull(col);
    }

    public void addStringList(long col, RealmList<String> list) {
        values.put(col, list == null ? new ArrayList<>() : new ArrayList<Object>(list));
    }

    /** Links the column to the rows of a list of managed objects. */
    public void addObjectList(long col, RealmList<? extends RealmModel> list) {
        List<Object> keys = new ArrayList<>();
        if (list != null) {
            for (RealmModel object : list) {
                keys.add(((RealmObjectProxy) object).realmGet$proxyState().getRow().getObjectKey());
            }
        }
        values.put(col, keys);
    }

    public UncheckedRow P() {
        return createNewObject();
    }

    public UncheckedRow createNewObject() {
        long pk = table.primaryKeyColumn();
        if (pk >= 0 && table.findFirst(pk, values.get(pk)) >= 0) {
            throw new RealmException("Primary key value already exists: " + values.get(pk));
        }
        return write(table.newRow());
    }

    public UncheckedRow Q() {
        return updateExistingObject();
    }

    public UncheckedRow updateExistingObject() {
        long key = table.findFirst(table.primaryKeyColumn(), values.get(table.primaryKeyColumn()));
        return write(key >= 0 ? key : table.newRow());
    }

    private UncheckedRow write(long key) {
        UncheckedRow row = table.getUncheckedRow(key);
        for (Map.Entry<Long, Object> value : values.entrySet()) {
            if (value.getValue() instanceof List) {
                row.getModelList(value.getKey()).removeAll();
                for (Object item : (List<?>) value.getValue()) {
                    row.getModelList(value.getKey()).insert(row.getModelList(value.getKey()).size(), item);
                }
            } else {
                table.set(value.getKey(), key, value.getValue());
            }
        }
        return row;
    }
}
