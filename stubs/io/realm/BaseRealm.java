// Stand-in for the database library (Realm): an open database. It keeps its tables in memory, one
// store per path, shared by every instance open at that path; the app's generated proxies read and
// write the rows, and DefaultRealmModuleMediator (the app's generated code) builds the schema.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {
    /** The context that a proxy reads its realm, row and column info from while it is constructed. */
    public static final ThreadLocal<c> objectContext = ThreadLocal.withInitial(c::new);
    public static final ThreadLocal<c> h = objectContext;

    public final RealmConfiguration c;
    public final RealmConfiguration configuration;
    public final long b_2;
    public final long threadId;
    public final OsSharedRealm e;
    public final OsSharedRealm sharedRealm;
    public final ImmutableRealmSchema i;
    public final RealmSchema schema;
    private boolean closed;
    /** How many times this instance was handed out on its thread and not yet closed. */
    int references = 1;

    BaseRealm(RealmConfiguration configuration) {
        this.c = this.configuration = configuration;
        this.b_2 = this.threadId = Thread.currentThread().getId();
        this.e = this.sharedRealm = OsSharedRealm.open(configuration.c);
        this.i = ImmutableRealmSchema.of(this, this.e);
        this.schema = this.i;
    }

    /** Throws once the instance is closed, or on another thread than the one that opened it. */
    public void d() {
        checkIfValid();
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    /** Whether a write transaction is open. */
    public boolean D() {
        return isInTransaction();
    }

    public boolean isInTransaction() {
        return sharedRealm.isInTransaction();
    }

    /** Ends the write transaction: the store moves on to a new version. */
    public void g() {
        commitTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    public boolean B() {
        return isFrozen();
    }

    public boolean isFrozen() {
        // Always false here; Realm reports true for a frozen copy made by freeze().
        return false;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Gives back one hand-out; the instance closes when the last one is given back. */
    public void close() {
        // No thread check, though Realm's close throws when called off the thread that opened the
        // instance.
        if (--references <= 0) {
            closed = true;
        }
    }

    /** The managed object of that class for the row with that key. */
    public <E extends RealmModel> E j(Class<E> clazz, long objectKey, List<String> excludeFields) {
        Row row = i.f(clazz).p(objectKey);
        ColumnInfo columnInfo = i.d(clazz);
        c context = objectContext.get();
        context.set(this, row, columnInfo, false, excludeFields);
        try {
            return RealmProxyMediator.get().newInstance(clazz);
        } finally {
            context.clear();
        }
    }

    /** What a proxy reads while it is constructed. */
    public static class RealmObjectContext {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
