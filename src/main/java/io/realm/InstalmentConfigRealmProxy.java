/*
 * Ties InstalmentConfig, a model whose table has no columns, to its database row. The mediator
 * registers the schema below and creates proxies through the no-argument constructor, and each
 * proxy gets its realm and row from the object context. copyOrUpdate delegates to the mediator's
 * shared copyNew, and createDetachedCopy turns a stored object back into a plain InstalmentConfig.
 */
package io.realm;

import com.belrito.base.model.InstalmentConfig;
import com.google.firebase.messaging.m_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import proxy.ProxyState;

import java.util.HashMap;
import java.util.Set;

/**
 * Proxy of InstalmentConfig: its row in the local database.
 */
public final class InstalmentConfigRealmProxy extends InstalmentConfig implements RealmObjectProxy {
    /**
     * The mediator's schema map holds this under InstalmentConfig.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new m_2("InstalmentConfig", 0).d();

    /**
     * Filled from the object context on injection and null before that.
     */
    private ProxyState proxyState;

    InstalmentConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The state is set once, so repeated injection keeps the first state.
        if (proxyState == null) {
            proxyState = DefaultRealmModuleMediator.stateFromContext();
        }
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Delegates to copyNew, which returns a same-realm proxy as is, returns a cached copy, or else
     * adds one empty row; the other arguments go unused.
     */
    public static InstalmentConfig copyOrUpdate(Realm realm, InstalmentConfigColumnInfo columnInfo, InstalmentConfig object, boolean update, HashMap cache, Set flags) {
        return DefaultRealmModuleMediator.copyNew(realm, InstalmentConfig.class, object, cache);
    }

    public static InstalmentConfig createDetachedCopy(InstalmentConfig object, int currentDepth, HashMap cache) {
        // A null object gives null, and anything else gives a fresh InstalmentConfig with no
        // fields copied.
        return object == null ? null : new InstalmentConfig();
    }
}

/** The column keys of InstalmentConfig's table (it has none). */
final class InstalmentConfigColumnInfo extends ColumnInfo {
    InstalmentConfigColumnInfo() {
        // A column count of 0 matches the empty table.
        super(0, true);
    }
}
