// Stand-in for the database library (Realm): a value of any kind, with its type, as a query
// argument.
package io.realm;

public final class f_2 {
    public final Object value;
    public final RealmFieldType type;

    public f_2(Object value, RealmFieldType type, int flags) {
        this.value = value;
        this.type = type;
    }
}
