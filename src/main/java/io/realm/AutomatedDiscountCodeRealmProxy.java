/*
 * Gives AutomatedDiscountCode a database proxy whose column info is built with a column count of 0
 * and whose schema info comes from m_2 with the class name and 0. Managed copies are made by
 * DefaultRealmModuleMediator.copyNew, which gets the Realm, the class, the source object and the
 * cache, while the proxy's own state comes from the same mediator.
 */
package io.realm;

import com.belrito.base.model.AutomatedDiscountCode;
import com.google.firebase.messaging.m_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import proxy.ProxyState;

import java.util.HashMap;
import java.util.Set;

/**
 * Proxy of AutomatedDiscountCode: its row in the local database.
 */
public final class AutomatedDiscountCodeRealmProxy extends AutomatedDiscountCode implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new m_2("AutomatedDiscountCode", 0).d();

    private ProxyState proxyState;

    AutomatedDiscountCodeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only a null proxyState is replaced, so the first state obtained from stateFromContext
        // stays with the proxy from then on.
        if (proxyState == null) {
            proxyState = DefaultRealmModuleMediator.stateFromContext();
        }
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    public static AutomatedDiscountCode copyOrUpdate(Realm realm, AutomatedDiscountCodeColumnInfo columnInfo, AutomatedDiscountCode object, HashMap cache, Set flags) {
        return DefaultRealmModuleMediator.copyNew(realm, AutomatedDiscountCode.class, object, cache);
    }

    public static AutomatedDiscountCode createDetachedCopy(AutomatedDiscountCode object, int currentDepth, HashMap cache) {
        // No fields are carried over: a non-null source always yields a new, empty
        // AutomatedDiscountCode, and a null source yields null.
        return object == null ? null : new AutomatedDiscountCode();
    }
}

/** The column keys of AutomatedDiscountCode's table (it has none). */
final class AutomatedDiscountCodeColumnInfo extends ColumnInfo {
    AutomatedDiscountCodeColumnInfo() {
        super(0, true);
    }
}
