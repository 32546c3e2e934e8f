/*
 * Ties the Upload model to the local database. Each proxy holds a state object taken from the
 * mediator's current context on first injection. The static helpers either pass copying to the
 * mediator or build a detached instance. UploadColumnInfo is the matching column-key holder, made
 * with zero columns.
 */
package io.realm;

import com.belrito.base.model.Upload;
import com.google.firebase.messaging.m_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import proxy.ProxyState;

import java.util.HashMap;
import java.util.Set;

/**
 * Proxy of Upload: its row in the local database.
 */
public final class UploadRealmProxy extends Upload implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new m_2("Upload", 0).d();

    private ProxyState proxyState;

    UploadRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // State is fetched only while none is held, so repeated injection leaves the first context
        // in place.
        if (proxyState == null) {
            proxyState = DefaultRealmModuleMediator.stateFromContext();
        }
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    public static Upload copyOrUpdate(Realm realm, UploadColumnInfo columnInfo, Upload object, boolean update, HashMap cache, Set flags) {
        // The copy is made through the mediator's copyNew, given the model class and the cache.
        return DefaultRealmModuleMediator.copyNew(realm, Upload.class, object, cache);
    }

    public static Upload createDetachedCopy(Upload object, int currentDepth, int maxDepth, HashMap cache) {
        // Null in gives null out; any other source yields a new Upload from its no-argument
        // constructor.
        return object == null ? null : new Upload();
    }
}

/** The column keys of Upload's table (it has none). */
final class UploadColumnInfo extends ColumnInfo {
    UploadColumnInfo() {
        super(0, true);
    }
}
