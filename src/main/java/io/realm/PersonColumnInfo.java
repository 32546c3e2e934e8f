/*
 * Holds the column keys of the Person table in fields e through s, one per property, so
 * PersonRealmProxy can index a row without a name lookup on each access. The schema constructor
 * fills them in order from id to defaultAddress, passing each property name twice to a, together
 * with the Person object schema.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/**
 * The column keys of Person's table.
 */
public final class PersonColumnInfo extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;
    public long o;
    public long p;
    public long q;
    public long r;
    public long s;

    /**
     * Hands the count and flag straight to ColumnInfo. The schema constructor calls it with 15,
     * one per field.
     */
    PersonColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    PersonColumnInfo(OsSchemaInfo schemaInfo) {
        // 15 matches the fields assigned below. The "Person" object schema is fetched once and
        // used for all 15 lookups.
        this(15, true);
        OsObjectSchemaInfo schema = schemaInfo.getObjectSchemaInfo("Person");
        e = a("id", "id", schema);
        f = a("firstName", "firstName", schema);
        g = a("shopifyCustomerId", "shopifyCustomerId", schema);
        h = a("lastName", "lastName", schema);
        i = a("email", "email", schema);
        j = a("phone", "phone", schema);
        k = a("shopifyAccessToken", "shopifyAccessToken", schema);
        l = a("shopifyAccessTokenExpireDate", "shopifyAccessTokenExpireDate", schema);
        m = a("createdAt", "createdAt", schema);
        n = a("updatedAt", "updatedAt", schema);
        o = a("displayName", "displayName", schema);
        p = a("tags", "tags", schema);
        q = a("numberOfOrders", "numberOfOrders", schema);
        r = a("acceptsMarketing", "acceptsMarketing", schema);
        s = a("defaultAddress", "defaultAddress", schema);
    }
}
