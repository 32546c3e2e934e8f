// Stand-in for the database library (Realm): u_2, the iterator over a query's results.
package io.realm;

import java.util.Iterator;
import java.util.List;

/** Iterates the objects a query found, in order. */
public final class u_2 implements Iterator<Object> {
    private final Iterator<?> iterator;

    public u_2(List<?> results) {
        this.iterator = results.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
