// Stand-in for the database library (Realm): a query argument (a value of any kind); a() is the
// handle by which a raw predicate reads it.
package io.realm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class RealmAny {
    private static final Map<Long, Object> VALUES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private final long handle;

    public RealmAny(Object value) {
        handle = NEXT_HANDLE.getAndIncrement();
        VALUES.put(handle, value);
    }

    public long a() {
        return handle;
    }

    /** The value behind a handle. */
    public static Object valueOf(long handle) {
        return VALUES.get(handle);
    }
}
