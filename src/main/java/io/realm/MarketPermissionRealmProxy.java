/*
 * Gives MarketPermission, a model whose table has no columns, its database counterpart. The
 * mediator registers this schema and a supplier for the proxy, and each proxy takes its realm and
 * row from the object context when injected. Storing an object goes through the mediator's
 * copyNew, and createDetachedCopy produces an unmanaged MarketPermission.
 */
package io.realm;

import com.belrito.base.model.MarketPermission;
import com.google.firebase.messaging.m_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import proxy.ProxyState;

import java.util.HashMap;
import java.util.Set;

/**
 * Proxy of MarketPermission: its row in the local database.
 */
public final class MarketPermissionRealmProxy extends MarketPermission implements RealmObjectProxy {
    /**
     * The mediator's schema map keeps this under MarketPermission.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new m_2("MarketPermission", 0).d();

    /**
     * Holds the realm and row, and stays null until realm$injectObjectContext runs.
     */
    private ProxyState proxyState;

    MarketPermissionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only an unset state is filled, so a second injection changes nothing.
        if (proxyState == null) {
            proxyState = DefaultRealmModuleMediator.stateFromContext();
        }
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    public static MarketPermission copyOrUpdate(Realm realm, MarketPermissionColumnInfo columnInfo, MarketPermission object, HashMap cache, Set flags) {
        // Delegates to copyNew; columnInfo and flags are not read because the table has no
        // columns.
        return DefaultRealmModuleMediator.copyNew(realm, MarketPermission.class, object, cache);
    }

    public static MarketPermission createDetachedCopy(MarketPermission object, int currentDepth, HashMap cache) {
        // Null stays null, and any other object becomes a new empty MarketPermission.
        return object == null ? null : new MarketPermission();
    }
}

/** The column keys of MarketPermission's table (it has none). */
final class MarketPermissionColumnInfo extends ColumnInfo {
    MarketPermissionColumnInfo() {
        // The zero column count matches the empty table.
        super(0, true);
    }
}
