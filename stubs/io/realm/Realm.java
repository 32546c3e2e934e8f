// Stand-in for the database library (Realm): the database the app opens.
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.util.Collections;
import java.util.HashMap;

public class Realm extends d {
    /**
     * Before init the stub opens a store at this bare path; Realm's getDefaultInstance throws
     * instead.
     */
    private static RealmConfiguration defaultConfiguration = new RealmConfiguration("default.realm");

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    private static final ThreadLocal<java.util.Map<String, Realm>> OPEN = ThreadLocal.withInitial(java.util.HashMap::new);

    /** The database at that path: the same instance for each call on one thread, counted, until each call's close. */
    public static Realm getInstance(RealmConfiguration configuration) {
        Realm realm = OPEN.get().get(configuration.c);
        if (realm == null || realm.isClosed()) {
            realm = new Realm(configuration);
            OPEN.get().put(configuration.c, realm);
        } else {
            realm.references++;
        }
        return realm;
    }

    public static Realm getDefaultInstance() {
        return getInstance(defaultConfiguration);
    }

    /** Sets the library up for the app: its default database lives in the app's files. */
    public static synchronized void init(android.content.Context context) {
        defaultConfiguration = new RealmConfiguration(new java.io.File(context.getFilesDir(), "default.realm").getPath());
    }

    /** Copies an unmanaged object (and what it links) into the database and returns the managed copy. */
    public <E extends RealmModel> E copyToRealm(E object) {
        // No open write transaction is checked for, though Realm throws outside one.
        checkIfValid();
        if (!RealmProxyMediator.get().getExpectedObjectSchemaInfoMap().containsKey(object.getClass())
                && !(object instanceof io.realm.internal.RealmObjectProxy)) {
            // Duplicate ids are kept, where Realm throws on a duplicate primary key.
            return sharedRealm.store(object, false);
        }
        return RealmProxyMediator.get().copyOrUpdate(this, object, false, new HashMap<>(), Collections.emptySet());
    }

    /** Copies an object in, or, when one with its primary key is stored, overwrites that one. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        if (!RealmProxyMediator.get().getExpectedObjectSchemaInfoMap().containsKey(object.getClass())
                && !(object instanceof io.realm.internal.RealmObjectProxy)) {
            return sharedRealm.store(object, true);
        }
        return RealmProxyMediator.get().copyOrUpdate(this, object, true, new HashMap<>(), Collections.emptySet());
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }
}
