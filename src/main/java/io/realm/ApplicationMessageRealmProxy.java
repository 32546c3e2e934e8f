/*
 * Declares the database proxy for ApplicationMessage and its column info, which is built with a
 * column count of 0. The schema info comes from m_2 given the class name and 0. Copying into a
 * Realm is handed to DefaultRealmModuleMediator.copyNew along with the Realm, the class, the
 * source object and the shared cache.
 */
package io.realm;

import com.belrito.base.model.ApplicationMessage;
import com.google.firebase.messaging.m_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import proxy.ProxyState;

import java.util.HashMap;
import java.util.Set;

/**
 * Proxy of ApplicationMessage: its row in the local database.
 */
public final class ApplicationMessageRealmProxy extends ApplicationMessage implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new m_2("ApplicationMessage", 0).d();

    private ProxyState proxyState;

    ApplicationMessageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The state is fetched only on the first call; once it is set, later injections keep the
        // same ProxyState.
        if (proxyState == null) {
            proxyState = DefaultRealmModuleMediator.stateFromContext();
        }
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    public static ApplicationMessage copyOrUpdate(Realm realm, ApplicationMessageColumnInfo columnInfo, ApplicationMessage object, boolean update, HashMap cache, Set flags) {
        return DefaultRealmModuleMediator.copyNew(realm, ApplicationMessage.class, object, cache);
    }

    public static ApplicationMessage createDetachedCopy(ApplicationMessage object, int currentDepth, HashMap cache) {
        // A null source gives null, and any other source gives a new unmanaged ApplicationMessage
        // with nothing copied into it.
        return object == null ? null : new ApplicationMessage();
    }
}

/** The column keys of ApplicationMessage's table (it has none). */
final class ApplicationMessageColumnInfo extends ColumnInfo {
    ApplicationMessageColumnInfo() {
        super(0, true);
    }
}
