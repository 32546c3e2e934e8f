/*
 * Stores Location objects as rows of a table with no columns. The mediator lists this schema,
 * constructs the proxy, and fills the proxy's state from the object context during injection.
 * Copying an object into the database goes through the mediator's copyNew, which reuses a row
 * already made for the object where it can.
 */
package io.realm;

import com.belrito.base.model.Location;
import com.google.firebase.messaging.m_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import proxy.ProxyState;

import java.util.HashMap;
import java.util.Set;

/**
 * Proxy of Location: its row in the local database.
 */
public final class LocationRealmProxy extends Location implements RealmObjectProxy {
    /**
     * Listed in the mediator's schema map under Location.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new m_2("Location", 0).d();

    /**
     * Null until injection sets it from the object context.
     */
    private ProxyState proxyState;

    LocationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Later injections keep the state from the first one.
        if (proxyState == null) {
            proxyState = DefaultRealmModuleMediator.stateFromContext();
        }
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    public static Location copyOrUpdate(Realm realm, LocationColumnInfo columnInfo, Location object, HashMap cache, Set flags) {
        // columnInfo and flags are ignored, and copyNew decides whether to reuse or create the
        // row.
        return DefaultRealmModuleMediator.copyNew(realm, Location.class, object, cache);
    }
}

/** The column keys of Location's table (it has none). */
final class LocationColumnInfo extends ColumnInfo {
    LocationColumnInfo() {
        // Zero columns, matching the empty table.
        super(0, true);
    }
}
