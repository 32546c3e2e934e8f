// Stand-in for the database library (Realm): a detached copy and the depth it was made at.
package io.realm.internal;

import io.realm.RealmModel;

public class CacheData {
    public int minDepth;
    public RealmModel object;

    public CacheData(int minDepth, RealmModel object) {
        this.minDepth = minDepth;
        this.object = object;
    }
}
