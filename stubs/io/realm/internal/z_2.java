// Stand-in for the database library (Realm): CacheData under its short names (a depth, b copy).
package io.realm.internal;

public final class z_2 {
    public int a;
    public Object b;

    public z_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
