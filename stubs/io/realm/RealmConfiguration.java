// Stand-in for the database library (Realm): a database's settings; here its path names the
// in-memory store that every instance at that path shares.
package io.realm;

public final class RealmConfiguration {
    /** The database's path. */
    public final String c;

    public RealmConfiguration(String path) {
        c = path;
    }
}
