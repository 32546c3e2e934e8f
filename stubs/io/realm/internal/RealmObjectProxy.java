// Stand-in for the database library (Realm): a managed object; each generated proxy implements both
// methods.
package io.realm.internal;

import io.realm.RealmModel;
import proxy.ProxyState;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();

    ProxyState realmGet$proxyState();
}
