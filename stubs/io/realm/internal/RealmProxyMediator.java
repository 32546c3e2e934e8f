// Stand-in for the database library (Realm): what the app's generated mediator
// (io.realm.DefaultRealmModuleMediator) gives the library: the schema, column keys, and the
// proxy classes' constructors and copy methods.
package io.realm.internal;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class RealmProxyMediator {
    private static RealmProxyMediator instance;

    public static synchronized RealmProxyMediator get() {
        if (instance == null) {
            try {
                instance = (RealmProxyMediator) Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No Realm mediator in the app", e);
            }
        }
        return instance;
    }

    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    /** A new proxy of that class, built while the object context holds its row. */
    public abstract <E extends RealmModel> E newInstance(Class<E> clazz);

    public abstract <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, HashMap cache, Set flags);

}
