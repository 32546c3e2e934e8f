// Stand-in for the database library (Realm): Row under its short name.
package io.realm.internal;

public interface C_2 extends Row {
}
