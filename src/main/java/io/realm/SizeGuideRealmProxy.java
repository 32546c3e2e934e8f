/*
 * Ties the SizeGuide model to the local database. Each proxy holds a state object that is filled
 * from the mediator's current context on first injection. The static helpers either hand copying
 * to the mediator or build a detached instance. SizeGuideColumnInfo is the matching column-key
 * holder, made with zero columns.
 */
package io.realm;

import com.belrito.base.model.SizeGuide;
import com.google.firebase.messaging.m_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import proxy.ProxyState;

import java.util.HashMap;
import java.util.Set;

/**
 * Proxy of SizeGuide: its row in the local database.
 */
public final class SizeGuideRealmProxy extends SizeGuide implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new m_2("SizeGuide", 0).d();

    private ProxyState proxyState;

    SizeGuideRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // State is taken from the mediator only when none is held yet, so a later injection keeps
        // the first context.
        if (proxyState == null) {
            proxyState = DefaultRealmModuleMediator.stateFromContext();
        }
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    public static SizeGuide copyOrUpdate(Realm realm, SizeGuideColumnInfo columnInfo, SizeGuide object, HashMap cache, Set flags) {
        // Copying goes through the mediator's copyNew with the model class and the shared cache.
        return DefaultRealmModuleMediator.copyNew(realm, SizeGuide.class, object, cache);
    }

    public static SizeGuide createDetachedCopy(SizeGuide object, int currentDepth, HashMap cache) {
        // A null source gives null; otherwise a new SizeGuide from its no-argument constructor is
        // returned.
        return object == null ? null : new SizeGuide();
    }
}

/** The column keys of SizeGuide's table (it has none). */
final class SizeGuideColumnInfo extends ColumnInfo {
    SizeGuideColumnInfo() {
        super(0, true);
    }
}
