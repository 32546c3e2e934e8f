// Stand-in for the database library (Realm): RealmObject under its short name.
package io.realm;

public abstract class S_2 extends RealmObject {
}
