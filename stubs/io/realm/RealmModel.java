// Stand-in for the database library (Realm): the interface of every stored model class.
package io.realm;

public interface RealmModel {
}
