// Stand-in for the database library (Realm): RealmObjectProxy under its short name.
package io.realm.internal;

public interface A_2 extends RealmObjectProxy {
}
