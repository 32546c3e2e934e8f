/*
 * Stores CustomerAddress values as ten string columns of a row and copies them into and out of
 * that row. The static block declares the expected schema, createColumnInfo resolves one column
 * key per property into a CustomerAddressColumnInfo, and copyOrUpdate builds a new row from an
 * object's getters and wraps it in a proxy. All accessors of a proxy share its columnInfo and
 * proxyState, so realm$injectObjectContext must fill both before any getter or setter runs.
 * createDetachedCopy works the other way, reading every column into a new unmanaged
 * CustomerAddress, while equals and hashCode compare rows rather than field values.
 */
package io.realm;

import com.google.firebase.messaging.m_2;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import proxy.ProxyState;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Proxy subclass of CustomerAddress whose getters and setters read and write a row through column
 * keys rather than the inherited fields. Table name "CustomerAdress" is spelled this way in the
 * schema, in createColumnInfo and in toString, and all three must agree.
 */
public final class CustomerAddressRealmProxy extends com.belrito.base.model.CustomerAddress
        implements io.realm.internal.RealmObjectProxy {

    /**
     * Built once when the class loads, from the ten properties in the static block; the table name
     * given there and the names passed in createColumnInfo must agree.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Set in realm$injectObjectContext; every getter and setter indexes the row through one of its
     * fields, so while it is null the first access throws NullPointerException.
     */
    public CustomerAddressColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags for this proxy, and stays null until
     * realm$injectObjectContext assigns it.
     */
    public ProxyState proxyState;

    static {
        // Ten string properties are declared, matching the count passed here and the 10 given to
        // CustomerAddressColumnInfo in createColumnInfo; adding a field means raising both.
        m_2 schemaBuilder = new m_2("CustomerAdress", 10);
        // Each property name declared here appears again in createColumnInfo and in toString, so
        // renaming one means changing it in all three places, as with the table name.
        schemaBuilder.b("city", RealmFieldType.STRING, false, false);
        schemaBuilder.b("country", RealmFieldType.STRING, false, false);
        schemaBuilder.b("countryCode", RealmFieldType.STRING, false, false);
        schemaBuilder.b("company", RealmFieldType.STRING, false, false);
        schemaBuilder.b("formattedArea", RealmFieldType.STRING, false, false);
        schemaBuilder.b("latitude", RealmFieldType.STRING, false, false);
        schemaBuilder.b("longitude", RealmFieldType.STRING, false, false);
        schemaBuilder.b("province", RealmFieldType.STRING, false, false);
        schemaBuilder.b("provinceCode", RealmFieldType.STRING, false, false);
        schemaBuilder.b("zip", RealmFieldType.STRING, false, false);
        // Assigned once in this static initializer, before any proxy of this class exists, and
        // never reassigned because the field is final.
        expectedObjectSchemaInfo = schemaBuilder.d();
    }

    public CustomerAddressRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Runs once: a proxy that already has its state keeps it on later calls.
        if (proxyState != null) {
            return;
        }

        // Realm, row, column info and flags all come from the object returned by d.h.get(), so
        // this must run while that object still holds the values for this proxy.
        final c context = (c) d.h.get();
        // The cast needs the column info held by that object to be a CustomerAddressColumnInfo;
        // any other ColumnInfo subtype throws ClassCastException here, before proxyState is set.
        columnInfo = (CustomerAddressColumnInfo) context.c;
        // proxyState is created only after columnInfo is assigned, so a non-null proxyState on a
        // later call means columnInfo was set too.
        proxyState = new ProxyState();
        proxyState.realm = context.a;
        proxyState.row = context.b;
        // Every setter's under-construction branch reads acceptDefaultValue to decide whether to
        // write the value or drop it.
        proxyState.acceptDefaultValue = context.d;
        proxyState.excludeFields = context.e;
    }

    /**
     * Binds each property name to one column key field: e city, f country, g countryCode, h
     * company, i formattedArea, j latitude, k longitude, l province, m provinceCode, n zip. Every
     * accessor below depends on this exact letter-to-field pairing.
     */
    public static CustomerAddressColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        CustomerAddressColumnInfo columnInfo = new CustomerAddressColumnInfo(10, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CustomerAdress");
        // Each call passes the property name twice and stores the returned long in the field that
        // the matching getter and setter read; storing a key in the wrong field would swap two
        // properties.
        columnInfo.e = columnInfo.a("city", "city", objectSchemaInfo);
        columnInfo.f = columnInfo.a("country", "country", objectSchemaInfo);
        columnInfo.g = columnInfo.a("countryCode", "countryCode", objectSchemaInfo);
        columnInfo.h = columnInfo.a("company", "company", objectSchemaInfo);
        columnInfo.i = columnInfo.a("formattedArea", "formattedArea", objectSchemaInfo);
        columnInfo.j = columnInfo.a("latitude", "latitude", objectSchemaInfo);
        columnInfo.k = columnInfo.a("longitude", "longitude", objectSchemaInfo);
        columnInfo.l = columnInfo.a("province", "province", objectSchemaInfo);
        columnInfo.m = columnInfo.a("provinceCode", "provinceCode", objectSchemaInfo);
        columnInfo.n = columnInfo.a("zip", "zip", objectSchemaInfo);
        // All ten fields have been assigned by this point, so none is left at its default of 0.
        return columnInfo;
    }

    /**
     * Returns the object itself, a copy already in cache, or a new proxy over a freshly built row;
     * flags go to OsObjectBuilder unchanged, and columnInfo must be the one for this realm's
     * CustomerAddress table.
     */
    public static com.belrito.base.model.CustomerAddress copyOrUpdate(Realm realm, CustomerAddressColumnInfo columnInfo, com.belrito.base.model.CustomerAddress object, HashMap cache, Set flags) {
        // An object already held by a realm is not copied: one whose realm differs in b_2 is
        // rejected, and one whose realm has the same path is returned as is.
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            io.realm.internal.RealmObjectProxy proxy = ((io.realm.internal.RealmObjectProxy)object);
            // A proxy whose state holds no realm also falls through to the copy below.
            if ((d) proxy.realmGet$proxyState().realm != null) {
                d otherRealm = (d) proxy.realmGet$proxyState().realm;
                if (otherRealm.b_2 != realm.b_2) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When b_2 matches but the paths differ, the object is copied into this realm
                // instead of being returned.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        // objectContext is read before the cache check, so it is fetched even when a cached copy
        // is returned.
        c objectContext = (c) d.h.get();
        // The cache maps source objects to their copies, so a source reached twice in one call
        // yields the same copy and only one new row.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (com.belrito.base.model.CustomerAddress) realmObject;
        }

        realmObject = cache.get(object);
        if (realmObject != null) {
            return (com.belrito.base.model.CustomerAddress) realmObject;
        } else {
            // The table is taken from realm.i by the CustomerAddress class; the keys in columnInfo
            // must belong to that table, or the values below land in the wrong columns.
            Table table = realm.i.f(com.belrito.base.model.CustomerAddress.class);
            // Only string properties exist, so every value goes into the builder before the row is
            // made; nothing is set afterwards.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.J(columnInfo.e, ((com.belrito.base.model.CustomerAddress) object).getCity());
            // Each key is paired with the getter of the same property; the getters run on the
            // source object, which may be unmanaged or a proxy from another realm.
            builder.J(columnInfo.f, ((com.belrito.base.model.CustomerAddress) object).getCountry());
            builder.J(columnInfo.g, ((com.belrito.base.model.CustomerAddress) object).getCountryCode());
            builder.J(columnInfo.h, ((com.belrito.base.model.CustomerAddress) object).getCompany());
            builder.J(columnInfo.i, ((com.belrito.base.model.CustomerAddress) object).getFormattedArea());
            builder.J(columnInfo.j, ((com.belrito.base.model.CustomerAddress) object).getLatitude());
            builder.J(columnInfo.k, ((com.belrito.base.model.CustomerAddress) object).getLongitude());
            builder.J(columnInfo.l, ((com.belrito.base.model.CustomerAddress) object).getProvince());
            builder.J(columnInfo.m, ((com.belrito.base.model.CustomerAddress) object).getProvinceCode());
            builder.J(columnInfo.n, ((com.belrito.base.model.CustomerAddress) object).getZip());

            UncheckedRow row = builder.P();
            // The copy is constructed between b(...) and a() on the object that realm$injectObjectContext reads, so its
            // state comes from this realm, this row and this column info.
            objectContext.b(realm, row, realm.i.d(com.belrito.base.model.CustomerAddress.class), false, Collections.emptyList());
            CustomerAddressRealmProxy realmObjectCopy = new CustomerAddressRealmProxy();
            objectContext.a();
            // The key is the caller's object, so the HashMap lookup uses that object's own equals
            // and hashCode; for a source of this proxy class those compare rows, as in the methods
            // below.
            cache.put(object, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Returns an unmanaged CustomerAddress holding the same ten strings; a null input yields null.
     */
    public static com.belrito.base.model.CustomerAddress createDetachedCopy(com.belrito.base.model.CustomerAddress realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        com.belrito.base.model.CustomerAddress unmanagedObject;
        // Cache entries keep the depth at which an object was first copied (minDepth) and the copy
        // itself (object).
        io.realm.internal.CacheData cachedObject = (io.realm.internal.CacheData) cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new com.belrito.base.model.CustomerAddress();
            // The entry is stored before any field is read, so a failure in the copying below
            // leaves a partly filled object in the cache.
            cache.put(realmObject, new io.realm.internal.CacheData(currentDepth, unmanagedObject));
        } else {
            // An object already copied at the same or a smaller depth is reused untouched.
            // Example: cached at depth 3 and reached again at depth 5, the cached copy is
            // returned; reached at depth 1, the same copy is refilled and its depth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.belrito.base.model.CustomerAddress) cachedObject.object;
            }
            unmanagedObject = (com.belrito.base.model.CustomerAddress) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // This cast needs realmObject to be a RealmObjectProxy whose realm is a Realm; an
        // unmanaged CustomerAddress throws ClassCastException here, after it has already been
        // cached.
        Realm proxyRealm = (Realm) ((io.realm.internal.RealmObjectProxy)realmObject).realmGet$proxyState().realm;

        // Fields are copied in the same e to n order as the column keys; when a smaller depth
        // refills a cached copy, all ten fields are overwritten, not just the ones that are
        // missing.
        unmanagedObject.setCity(realmObject.getCity());
        unmanagedObject.setCountry(realmObject.getCountry());
        unmanagedObject.setCountryCode(realmObject.getCountryCode());
        unmanagedObject.setCompany(realmObject.getCompany());
        unmanagedObject.setFormattedArea(realmObject.getFormattedArea());
        unmanagedObject.setLatitude(realmObject.getLatitude());
        unmanagedObject.setLongitude(realmObject.getLongitude());
        unmanagedObject.setProvince(realmObject.getProvince());
        unmanagedObject.setProvinceCode(realmObject.getProvinceCode());
        unmanagedObject.setZip(realmObject.getZip());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // When isValid fails, no getter is called and a fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like "CustomerAdress = proxy[{city:A},{country:null},...,{zip:B}]", with
        // null fields shown as the text null.
        StringBuilder stringBuilder = new StringBuilder("CustomerAdress = proxy[");
        stringBuilder.append("{city:");
        // getCity() runs twice, once for the null test and once for the value, so toString makes
        // two row reads per property; the same holds for every entry below.
        stringBuilder.append(getCity() != null ? getCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(getCountry() != null ? getCountry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryCode:");
        stringBuilder.append(getCountryCode() != null ? getCountryCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        stringBuilder.append(getCompany() != null ? getCompany() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formattedArea:");
        stringBuilder.append(getFormattedArea() != null ? getFormattedArea() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(getLatitude() != null ? getLatitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(getLongitude() != null ? getLongitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{province:");
        stringBuilder.append(getProvince() != null ? getProvince() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{provinceCode:");
        stringBuilder.append(getProvinceCode() != null ? getProvinceCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zip:");
        stringBuilder.append(getZip() != null ? getZip() : "null");
        stringBuilder.append("}");
        // Commas are appended only between entries, so none comes after the zip entry before this
        // closing bracket.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        // Returns the live ProxyState rather than a copy, so copyOrUpdate and createDetachedCopy
        // read this proxy's current realm and row; it is null until realm$injectObjectContext
        // runs.
        return proxyState;
    }

    /**
     * Needs realm$injectObjectContext to have run, because proxyState is dereferenced with no null
     * check and a proxy that was never injected throws NullPointerException.
     */
    @Override
    public final int hashCode() {
        // Hash is built from realm path, table name and object key only, so it does not change
        // when field values change and matches for two proxies of the same row.
        String realmName = ((d) proxyState.realm).c.c;
        String tableName = ((io.realm.internal.Row) proxyState.row).getTable().n();
        long rowIndex = ((io.realm.internal.Row) proxyState.row).getObjectKey();

        int result = 17;
        // A null path or table name adds 0 at its step. Example: with both null and key 5 the
        // result is 31*31*31*17 + 5 = 506447 + 5 = 506452.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves; key 5 gives 5, and key
        // 4294967297 (2^32 + 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal; a plain CustomerAddress
        // never is.
        if (o == null || getClass() != o.getClass()) return false;
        CustomerAddressRealmProxy aCustomerAddress = (CustomerAddressRealmProxy)o;

        // Both proxies must have been injected, since their realms are read without null checks;
        // otherwise equals throws NullPointerException.
        d realm = (d) proxyState.realm;
        d otherRealm = (d) aCustomerAddress.proxyState.realm;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        // Equality needs the same realm path, the same B() result, the same version ID, the same
        // table and the same object key; path, table and key are also the hashCode inputs, so
        // equal objects hash alike.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.B() != otherRealm.B()) return false;
        // Rows read at different getVersionID() values are unequal even when path, table and key
        // match, so two objects can share a hash code without being equal.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        // Table names come from each row's own table, not from columnInfo, so the comparison
        // follows the table the row actually belongs to.
        String tableName = ((io.realm.internal.Row) proxyState.row).getTable().n();
        String otherTableName = ((io.realm.internal.Row) aCustomerAddress.proxyState.row).getTable().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared only after the realm and table checks pass, so the same key in
        // two tables of one realm never makes two proxies equal.
        return ((io.realm.internal.Row) proxyState.row).getObjectKey() == ((io.realm.internal.Row) aCustomerAddress.proxyState.row).getObjectKey();
    }

    @Override
    public final String getCity() {
        ((d) proxyState.realm).d();
        // Reads the column bound in createColumnInfo; the other getters follow the same pattern
        // with their own column key.
        return ((io.realm.internal.Row) proxyState.row).getString(columnInfo.e);
    }

    @Override
    public final void setCity(String value) {
        // While the object is still being built, values are written straight to the table by
        // object key instead of through the row; if acceptDefaultValue is false the value is
        // dropped. Every setter below follows this pattern.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final io.realm.internal.Row row = (io.realm.internal.Row) proxyState.row;
            // Null is written as a null cell through B; non-null strings go through C.
            if (value == null) {
                row.getTable().B(columnInfo.e, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.e, row.getObjectKey(), value);
            }
            // Returning here also skips the d() call made on the realm outside construction, so
            // only the direct table writes happen.
            return;
        }

        ((d) proxyState.realm).d();
        // Outside construction a null value clears the column with setNull instead of being passed
        // to setString.
        if (value == null) {
            ((io.realm.internal.Row) proxyState.row).setNull(columnInfo.e);
            // Returning after setNull means setString never receives null.
            return;
        }
        ((io.realm.internal.Row) proxyState.row).setString(columnInfo.e, value);
    }

    @Override
    public final String getCountry() {
        ((d) proxyState.realm).d();
        return ((io.realm.internal.Row) proxyState.row).getString(columnInfo.f);
    }

    @Override
    public final void setCountry(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final io.realm.internal.Row row = (io.realm.internal.Row) proxyState.row;
            // Example: setCountry(null) during construction calls B with key f and the row's
            // object key; after construction the same call goes to setNull(f), and
            // setCountry("Spain") goes to setString(f, "Spain").
            if (value == null) {
                row.getTable().B(columnInfo.f, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.f, row.getObjectKey(), value);
            }
            return;
        }

        ((d) proxyState.realm).d();
        if (value == null) {
            ((io.realm.internal.Row) proxyState.row).setNull(columnInfo.f);
            return;
        }
        ((io.realm.internal.Row) proxyState.row).setString(columnInfo.f, value);
    }

    @Override
    public final String getCountryCode() {
        ((d) proxyState.realm).d();
        // Reads column g, the same key that setCountryCode writes; a getter and setter on
        // different keys would lose written values.
        return ((io.realm.internal.Row) proxyState.row).getString(columnInfo.g);
    }

    @Override
    public final void setCountryCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final io.realm.internal.Row row = (io.realm.internal.Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.g, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.g, row.getObjectKey(), value);
            }
            return;
        }

        ((d) proxyState.realm).d();
        if (value == null) {
            ((io.realm.internal.Row) proxyState.row).setNull(columnInfo.g);
            return;
        }
        ((io.realm.internal.Row) proxyState.row).setString(columnInfo.g, value);
    }

    @Override
    public final String getCompany() {
        ((d) proxyState.realm).d();
        return ((io.realm.internal.Row) proxyState.row).getString(columnInfo.h);
    }

    @Override
    public final void setCompany(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final io.realm.internal.Row row = (io.realm.internal.Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.h, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.h, row.getObjectKey(), value);
            }
            return;
        }

        ((d) proxyState.realm).d();
        if (value == null) {
            ((io.realm.internal.Row) proxyState.row).setNull(columnInfo.h);
            return;
        }
        ((io.realm.internal.Row) proxyState.row).setString(columnInfo.h, value);
    }

    @Override
    public final String getFormattedArea() {
        ((d) proxyState.realm).d();
        return ((io.realm.internal.Row) proxyState.row).getString(columnInfo.i);
    }

    @Override
    public final void setFormattedArea(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final io.realm.internal.Row row = (io.realm.internal.Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.i, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.i, row.getObjectKey(), value);
            }
            return;
        }

        ((d) proxyState.realm).d();
        if (value == null) {
            ((io.realm.internal.Row) proxyState.row).setNull(columnInfo.i);
            return;
        }
        ((io.realm.internal.Row) proxyState.row).setString(columnInfo.i, value);
    }

    /**
     * Latitude is held as a string like every other property here, so no number is parsed or
     * range-checked when it is read or written, and the same holds for longitude.
     */
    @Override
    public final String getLatitude() {
        ((d) proxyState.realm).d();
        return ((io.realm.internal.Row) proxyState.row).getString(columnInfo.j);
    }

    @Override
    public final void setLatitude(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final io.realm.internal.Row row = (io.realm.internal.Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.j, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.j, row.getObjectKey(), value);
            }
            return;
        }

        ((d) proxyState.realm).d();
        if (value == null) {
            ((io.realm.internal.Row) proxyState.row).setNull(columnInfo.j);
            return;
        }
        ((io.realm.internal.Row) proxyState.row).setString(columnInfo.j, value);
    }

    @Override
    public final String getLongitude() {
        ((d) proxyState.realm).d();
        return ((io.realm.internal.Row) proxyState.row).getString(columnInfo.k);
    }

    @Override
    public final void setLongitude(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final io.realm.internal.Row row = (io.realm.internal.Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.k, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.k, row.getObjectKey(), value);
            }
            return;
        }

        ((d) proxyState.realm).d();
        if (value == null) {
            ((io.realm.internal.Row) proxyState.row).setNull(columnInfo.k);
            return;
        }
        ((io.realm.internal.Row) proxyState.row).setString(columnInfo.k, value);
    }

    @Override
    public final String getProvince() {
        ((d) proxyState.realm).d();
        return ((io.realm.internal.Row) proxyState.row).getString(columnInfo.l);
    }

    @Override
    public final void setProvince(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final io.realm.internal.Row row = (io.realm.internal.Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.l, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.l, row.getObjectKey(), value);
            }
            return;
        }

        ((d) proxyState.realm).d();
        if (value == null) {
            ((io.realm.internal.Row) proxyState.row).setNull(columnInfo.l);
            return;
        }
        ((io.realm.internal.Row) proxyState.row).setString(columnInfo.l, value);
    }

    @Override
    public final String getProvinceCode() {
        ((d) proxyState.realm).d();
        return ((io.realm.internal.Row) proxyState.row).getString(columnInfo.m);
    }

    @Override
    public final void setProvinceCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final io.realm.internal.Row row = (io.realm.internal.Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.m, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.m, row.getObjectKey(), value);
            }
            return;
        }

        ((d) proxyState.realm).d();
        if (value == null) {
            ((io.realm.internal.Row) proxyState.row).setNull(columnInfo.m);
            return;
        }
        ((io.realm.internal.Row) proxyState.row).setString(columnInfo.m, value);
    }

    @Override
    public final String getZip() {
        ((d) proxyState.realm).d();
        return ((io.realm.internal.Row) proxyState.row).getString(columnInfo.n);
    }

    /**
     * Writes only column n; like every setter here it touches only its own column and leaves the
     * other nine unchanged.
     */
    @Override
    public final void setZip(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final io.realm.internal.Row row = (io.realm.internal.Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.n, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.n, row.getObjectKey(), value);
            }
            return;
        }

        ((d) proxyState.realm).d();
        if (value == null) {
            ((io.realm.internal.Row) proxyState.row).setNull(columnInfo.n);
            return;
        }
        ((io.realm.internal.Row) proxyState.row).setString(columnInfo.n, value);
    }
}
