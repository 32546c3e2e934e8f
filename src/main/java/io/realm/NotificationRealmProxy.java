/*
 * Proxy for Notification, whose table has no columns: both the expected schema and
 * NotificationColumnInfo are built with a count of 0. Proxy state comes from
 * DefaultRealmModuleMediator. Copying into the Realm is handed to it, and a detached copy is just
 * a new empty Notification.
 */
package io.realm;

import com.belrito.base.model.Notification;
import com.google.firebase.messaging.m_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import proxy.ProxyState;

import java.util.HashMap;
import java.util.Set;

/**
 * Proxy of Notification: its row in the local database.
 */
public final class NotificationRealmProxy extends Notification implements RealmObjectProxy {
    /**
     * Built from the name "Notification" and 0, the same count NotificationColumnInfo passes to
     * ColumnInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new m_2("Notification", 0).d();

    private ProxyState proxyState;

    /**
     * proxyState has no initializer, so this call needs it to have been assigned while the
     * superclass constructor ran. Otherwise it throws NullPointerException.
     */
    NotificationRealmProxy() {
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

    public static Notification copyOrUpdate(Realm realm, NotificationColumnInfo columnInfo, Notification object, boolean update, HashMap cache, Set flags) {
        return DefaultRealmModuleMediator.copyNew(realm, Notification.class, object, cache);
    }

    /**
     * Null gives null. Anything else gives a new Notification with nothing copied into it, since
     * there are no columns to read.
     */
    public static Notification createDetachedCopy(Notification object, int currentDepth, HashMap cache) {
        return object == null ? null : new Notification();
    }
}

/** The column keys of Notification's table (it has none). */
final class NotificationColumnInfo extends ColumnInfo {
    NotificationColumnInfo() {
        super(0, true);
    }
}
