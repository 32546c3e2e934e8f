// Stand-in for the database library (Realm): a managed object. Each generated proxy implements one
// name of each pair (s0 or realm$injectObjectContext, m1 or realmGet$proxyState); the other calls it.
package io.realm.internal;

import io.realm.RealmModel;
import proxy.ProxyState;

public interface RealmObjectProxy extends RealmModel {
    default void s0() {
        realm$injectObjectContext();
    }

    default void realm$injectObjectContext() {
        s0();
    }

    default ProxyState m1() {
        return realmGet$proxyState();
    }

    default ProxyState realmGet$proxyState() {
        return m1();
    }
}
