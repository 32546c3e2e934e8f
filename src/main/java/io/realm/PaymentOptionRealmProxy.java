/*
 * Proxy for PaymentOption, whose table has no columns: both the expected schema and
 * PaymentOptionColumnInfo are built with a count of 0. Proxy state comes from
 * DefaultRealmModuleMediator. Copying into the Realm is handed to it, and a detached copy is just
 * a new empty PaymentOption.
 */
package io.realm;

import com.belrito.base.model.PaymentOption;
import com.google.firebase.messaging.m_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import proxy.ProxyState;

import java.util.HashMap;
import java.util.Set;

/**
 * Proxy of PaymentOption: its row in the local database.
 */
public final class PaymentOptionRealmProxy extends PaymentOption implements RealmObjectProxy {
    /**
     * Built from the name "PaymentOption" and 0, the same count PaymentOptionColumnInfo passes to
     * ColumnInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new m_2("PaymentOption", 0).d();

    private ProxyState proxyState;

    /**
     * proxyState has no initializer, so this call needs it to have been assigned while the
     * superclass constructor ran. Otherwise it throws NullPointerException.
     */
    PaymentOptionRealmProxy() {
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

    public static PaymentOption copyOrUpdate(Realm realm, PaymentOptionColumnInfo columnInfo, PaymentOption object, boolean update, HashMap cache, Set flags) {
        return DefaultRealmModuleMediator.copyNew(realm, PaymentOption.class, object, cache);
    }

    /**
     * Null gives null. Anything else gives a new PaymentOption with nothing copied into it, since
     * there are no columns to read.
     */
    public static PaymentOption createDetachedCopy(PaymentOption object, int currentDepth, HashMap cache) {
        return object == null ? null : new PaymentOption();
    }
}

/** The column keys of PaymentOption's table (it has none). */
final class PaymentOptionColumnInfo extends ColumnInfo {
    PaymentOptionColumnInfo() {
        super(0, true);
    }
}
