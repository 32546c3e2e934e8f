// Stand-in for the database library (Realm): BaseRealm under its short name.
package io.realm;

public abstract class d extends BaseRealm {
    d(RealmConfiguration configuration) {
        super(configuration);
    }
}
