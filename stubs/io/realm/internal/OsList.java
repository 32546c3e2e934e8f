// Stand-in for the database library (Realm): a live list cell: strings (or nulls) for a value
// list, object keys for a list of objects.
package io.realm.internal;

import java.util.List;

/**
 * Changes here need no write transaction, unlike a managed Realm list, which throws
 * IllegalStateException when changed outside one.
 */
public final class OsList {
    private final List<Object> cell;

    OsList(List<Object> cell) {
        this.cell = cell;
    }

    public long size() {
        synchronized (cell) {
            return cell.size();
        }
    }

    public Object getValue(long index) {
        synchronized (cell) {
            return cell.get((int) index);
        }
    }

    public void removeAll() {
        synchronized (cell) {
            cell.clear();
        }
    }

    public void remove(long index) {
        synchronized (cell) {
            cell.remove((int) index);
        }
    }

    public void addNull() {
        insert(size(), null);
    }

    public void addString(String value) {
        insert(size(), value);
    }

    public void addRow(long objectKey) {
        insert(size(), objectKey);
    }

    public void setRow(long index, long objectKey) {
        set(index, objectKey);
    }

    public void insert(long index, Object value) {
        synchronized (cell) {
            cell.add((int) index, value);
        }
    }

    public void set(long index, Object value) {
        synchronized (cell) {
            cell.set((int) index, value);
        }
    }
}
