/*
 * Gives CartWidget a proxy with an empty table description: the schema info built for "CartWidget"
 * declares zero fields, and CartWidgetColumnInfo passes a column count of 0.
 * realm$injectObjectContext takes its state from DefaultRealmModuleMediator. copyOrUpdate hands
 * the realm, the class, the object and the cache to DefaultRealmModuleMediator.copyNew.
 * createDetachedCopy maps null to null and anything else to a new default CartWidget.
 */
package io.realm;

import com.belrito.base.model.CartWidget;
import com.google.firebase.messaging.m_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import proxy.ProxyState;

import java.util.HashMap;
import java.util.Set;

/**
 * Proxy of CartWidget: its row in the local database.
 */
public final class CartWidgetRealmProxy extends CartWidget implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new m_2("CartWidget", 0).d();

    private ProxyState proxyState;

    CartWidgetRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState == null) {
            // The null test means only the first call fetches a state, and later calls keep that
            // first one.
            proxyState = DefaultRealmModuleMediator.stateFromContext();
        }
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    public static CartWidget copyOrUpdate(Realm realm, CartWidgetColumnInfo columnInfo, CartWidget object, boolean update, HashMap cache, Set flags) {
        return DefaultRealmModuleMediator.copyNew(realm, CartWidget.class, object, cache);
    }

    public static CartWidget createDetachedCopy(CartWidget object, int currentDepth, HashMap cache) {
        return object == null ? null : new CartWidget();
    }
}

/** The column keys of CartWidget's table (it has none). */
final class CartWidgetColumnInfo extends ColumnInfo {
    CartWidgetColumnInfo() {
        super(0, true);
    }
}
