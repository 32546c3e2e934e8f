// Stand-in for the database library (Realm): the order of sorted results.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
