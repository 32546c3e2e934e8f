// Stand-in for the database library (Realm): how a query's field paths map to columns; field
// names are the column names here.
package io.realm.internal.objectstore;

public final class OsKeyPathMapping {
}
