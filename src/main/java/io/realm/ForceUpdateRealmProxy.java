/*
 * Backs ForceUpdate objects in the database, whose table has no columns. The mediator registers
 * its schema, supplier and column info, and it creates proxies that take their row through
 * realm$injectObjectContext. Copies into the database go through copyNew, and createDetachedCopy
 * gives a plain ForceUpdate.
 */
package io.realm;

import com.belrito.base.model.ForceUpdate;
import com.google.firebase.messaging.m_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import proxy.ProxyState;

import java.util.HashMap;
import java.util.Set;

/**
 * Proxy of ForceUpdate: its row in the local database.
 */
public final class ForceUpdateRealmProxy extends ForceUpdate implements RealmObjectProxy {
    /**
     * Registered under ForceUpdate in the mediator's schema map.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new m_2("ForceUpdate", 0).d();

    /**
     * Stays null until realm$injectObjectContext fills it.
     */
    private ProxyState proxyState;

    ForceUpdateRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call sets the state, and later calls keep it.
        if (proxyState == null) {
            proxyState = DefaultRealmModuleMediator.stateFromContext();
        }
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * columnInfo, update and flags go unused, since with no columns only row reuse or creation
     * matters.
     */
    public static ForceUpdate copyOrUpdate(Realm realm, ForceUpdateColumnInfo columnInfo, ForceUpdate object, boolean update, HashMap cache, Set flags) {
        return DefaultRealmModuleMediator.copyNew(realm, ForceUpdate.class, object, cache);
    }

    /**
     * Returns null for null input, otherwise a new unmanaged ForceUpdate with nothing to copy;
     * depth and cache go unused.
     */
    public static ForceUpdate createDetachedCopy(ForceUpdate object, int currentDepth, HashMap cache) {
        return object == null ? null : new ForceUpdate();
    }
}

/** The column keys of ForceUpdate's table (it has none). */
final class ForceUpdateColumnInfo extends ColumnInfo {
    /**
     * Passes a column count of 0 to match the empty table.
     */
    ForceUpdateColumnInfo() {
        super(0, true);
    }
}
