/*
 * Proxy of ClearCache with no stored columns: the "ClearCache" schema info is built with a field
 * count of 0, and ClearCacheColumnInfo with 0 columns. Copying goes through
 * DefaultRealmModuleMediator.copyNew with the realm, the class, the object and the cache, with no
 * column info parameter at all. createDetachedCopy returns null for null and otherwise a freshly
 * constructed ClearCache.
 */
package io.realm;

import com.belrito.base.model.ClearCache;
import com.google.firebase.messaging.m_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import proxy.ProxyState;

import java.util.HashMap;
import java.util.Set;

/**
 * Proxy of ClearCache: its row in the local database.
 */
public final class ClearCacheRealmProxy extends ClearCache implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new m_2("ClearCache", 0).d();

    private ProxyState proxyState;

    ClearCacheRealmProxy() {
        // proxyState has no initializer, so this call relies on the field already being set before
        // the body runs; realm$injectObjectContext is the method here that sets it.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState == null) {
            proxyState = DefaultRealmModuleMediator.stateFromContext();
        }
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    public static ClearCache copyOrUpdate(Realm realm, ClearCache object, boolean update, HashMap cache, Set flags) {
        return DefaultRealmModuleMediator.copyNew(realm, ClearCache.class, object, cache);
    }

    public static ClearCache createDetachedCopy(ClearCache object, int currentDepth, HashMap cache) {
        return object == null ? null : new ClearCache();
    }
}

/** The column keys of ClearCache's table (it has none). */
final class ClearCacheColumnInfo extends ColumnInfo {
    ClearCacheColumnInfo() {
        super(0, true);
    }
}
