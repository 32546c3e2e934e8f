/*
 * Maps the PushOptInConfig model onto a table that has no columns. The proxy gets its ProxyState
 * from DefaultRealmModuleMediator when its context is injected, copying is handed to the mediator,
 * and a detached copy is simply a new model instance.
 */
package io.realm;

import com.belrito.base.model.PushOptInConfig;
import com.google.firebase.messaging.m_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import proxy.ProxyState;

import java.util.HashMap;
import java.util.Set;

/**
 * Proxy of PushOptInConfig: its row in the local database.
 */
public final class PushOptInConfigRealmProxy extends PushOptInConfig implements RealmObjectProxy {
    /**
     * Registered under "PushOptInConfig" with a count of 0, which matches the column info below,
     * which also holds no columns.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new m_2("PushOptInConfig", 0).d();

    private ProxyState proxyState;

    PushOptInConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first injection takes effect, and later calls keep the state already held.
        if (proxyState == null) {
            proxyState = DefaultRealmModuleMediator.stateFromContext();
        }
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    public static PushOptInConfig copyOrUpdate(Realm realm, PushOptInConfigColumnInfo columnInfo, PushOptInConfig object, HashMap cache, Set flags) {
        return DefaultRealmModuleMediator.copyNew(realm, PushOptInConfig.class, object, cache);
    }

    public static PushOptInConfig createDetachedCopy(PushOptInConfig object, int currentDepth, HashMap cache) {
        // A null source gives null. Any other source gives a new instance, since there are no
        // columns to read from.
        return object == null ? null : new PushOptInConfig();
    }
}

/** The column keys of PushOptInConfig's table (it has none). */
final class PushOptInConfigColumnInfo extends ColumnInfo {
    PushOptInConfigColumnInfo() {
        super(0, true);
    }
}
