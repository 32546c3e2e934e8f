// Stand-in for the database library (Realm): the kinds of column a table holds.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, DATE, OBJECT, LIST, STRING_LIST
}
