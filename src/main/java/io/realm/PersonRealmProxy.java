/*
 * Maps a Person object onto one row of the Person table. realm$injectObjectContext copies the
 * Realm, row, column keys and flags from the thread's object context into proxyState and
 * columnInfo, and every getter and setter then works on that row. copyOrUpdate creates these
 * proxies: it sets the context, constructs the proxy, clears the context, and writes the columns
 * through OsObjectBuilder, calling CustomerAddressRealmProxy for the address link. The static
 * block declares the schema the table is expected to have. equals and hashCode identify a proxy by
 * its Realm path, table name and object key.
 */
package io.realm;

import com.belrito.base.model.CustomerAddress;
import com.belrito.base.model.Person;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import proxy.ProxyState;
import util.EventLogger;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Managed proxy for Person. Each getter and setter reads or writes a column of the backing row, at
 * the index held in columnInfo, instead of a Java field.
 */
public final class PersonRealmProxy extends Person implements RealmObjectProxy {
    /**
     * Assigned exactly once, at the end of the static block below, from 15 property declarations.
     * They are made in the same order in which PersonColumnInfo looks up its fields.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext. Every getter and setter indexes the row with one of its fields,
     * so it has to be set before any of them runs.
     */
    public PersonColumnInfo columnInfo;
    /**
     * Holds this proxy's Realm in d and its row in c_2, along with the flags the setters read.
     * This class assigns it only once, in realm$injectObjectContext, and it is null before that.
     */
    public ProxyState proxyState;
    /**
     * Filled by the first getTags call and returned by every later one. setTags does not touch it
     * and writes through a list fetched fresh from the row.
     */
    public RealmList<String> tagsRealmList;

    /**
     * copyOrUpdate constructs proxies only between realmObjectContext.set and
     * realmObjectContext.clear. So the row, Realm and column info in BaseRealm.objectContext while
     * this constructor runs are the ones that call prepared.
     */
    public PersonRealmProxy() {
        // proxyState has no initializer, so a value assigned while the superclass constructor runs
        // is kept. If it is still null here, this line throws NullPointerException.
        this.proxyState.f();
    }

    /**
     * Every getter calls checkIfValid on the Realm in proxyState.d before reading the row, so the
     * Realm's own checks always run ahead of any cell read.
     */
    @Override
    public final Boolean getAcceptsMarketing() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        // acceptsMarketing is a nullable column, so a null cell has to be caught before
        // getBoolean. The boxed Boolean lets callers tell null apart from false.
        if (((Row) this.proxyState.c_2).isNull(this.columnInfo.r)) {
            return null;
        }
        return ((Row) this.proxyState.c_2).getBoolean(this.columnInfo.r);
    }

    /**
     * Date columns can hold null, so each Date getter tests isNull first and returns null for an
     * empty cell instead of calling getDate.
     */
    @Override
    public final Date getCreatedAt() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (((Row) this.proxyState.c_2).isNull(this.columnInfo.m)) {
            return null;
        }
        return ((Row) this.proxyState.c_2).getDate(this.columnInfo.m);
    }

    /**
     * A link column is tested with isNullLink, not isNull. A set link is turned into an object by
     * the Realm's j call, given the CustomerAddress class, the stored key and an empty list.
     * Unlike tags, nothing is cached, so each call goes back to the row.
     */
    @Override
    public final CustomerAddress getDefaultAddress() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (((Row) this.proxyState.c_2).isNullLink(this.columnInfo.s)) {
            return null;
        }
        ProxyState state = this.proxyState;
        return (CustomerAddress) ((BaseRealm) state.d).j(CustomerAddress.class, ((Row) state.c_2).getLink(this.columnInfo.s), Collections.emptyList());
    }

    /**
     * String getters pass getString's result straight through with no isNull test, unlike the Date
     * and Boolean getters.
     */
    @Override
    public final String getDisplayName() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        return ((Row) this.proxyState.c_2).getString(this.columnInfo.o);
    }

    @Override
    public final String getEmail() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        return ((Row) this.proxyState.c_2).getString(this.columnInfo.i);
    }

    @Override
    public final String getFirstName() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        return ((Row) this.proxyState.c_2).getString(this.columnInfo.f);
    }

    @Override
    public final int getId() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        // The column is read as a long and narrowed to int. copyOrUpdate only ever writes it from
        // an int, so the values it stores come back unchanged.
        return (int) ((Row) this.proxyState.c_2).getLong(this.columnInfo.e);
    }

    @Override
    public final String getLastName() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        return ((Row) this.proxyState.c_2).getString(this.columnInfo.h);
    }

    /**
     * numberOfOrders is declared as a STRING column in the schema below, so the count is stored
     * and returned as text with no numeric conversion.
     */
    @Override
    public final String getNumberOfOrders() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        return ((Row) this.proxyState.c_2).getString(this.columnInfo.q);
    }

    @Override
    public final String getPhone() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        return ((Row) this.proxyState.c_2).getString(this.columnInfo.j);
    }

    @Override
    public final String getShopifyAccessToken() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        return ((Row) this.proxyState.c_2).getString(this.columnInfo.k);
    }

    /**
     * Uses the same isNull test as getCreatedAt, on column l, so a row with no expiry date stored
     * gives null.
     */
    @Override
    public final Date getShopifyAccessTokenExpireDate() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (((Row) this.proxyState.c_2).isNull(this.columnInfo.l)) {
            return null;
        }
        return ((Row) this.proxyState.c_2).getDate(this.columnInfo.l);
    }

    @Override
    public final String getShopifyCustomerId() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        return ((Row) this.proxyState.c_2).getString(this.columnInfo.g);
    }

    @Override
    public final RealmList<String> getTags() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        // The list is wrapped once and then cached on this proxy. Later calls return the same live
        // RealmList rather than a new wrapper over the same OsList.
        if (this.tagsRealmList != null) {
            return this.tagsRealmList;
        }
        // The wrapped OsList is live, so changes made through the returned list go straight to the
        // row.
        OsList osList = ((Row) this.proxyState.c_2).getValueList(this.columnInfo.p, RealmFieldType.STRING_LIST);
        this.tagsRealmList = new RealmList((BaseRealm) this.proxyState.d, osList, String.class);
        return this.tagsRealmList;
    }

    /**
     * Same nullable date handling as getCreatedAt, on column n.
     */
    @Override
    public final Date getUpdatedAt() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (((Row) this.proxyState.c_2).isNull(this.columnInfo.n)) {
            return null;
        }
        return ((Row) this.proxyState.c_2).getDate(this.columnInfo.n);
    }

    @Override
    public final void setAcceptsMarketing(Boolean bool) {
        // All setters share this shape. When proxyState.a is set, the write goes through the row's
        // table by object key, or is skipped entirely. Otherwise the Realm is checked and the row
        // is written directly.
        if (this.proxyState.a) {
            // b_2 is the acceptDefaultValue flag from the object context. When it is false, the
            // value passed in is dropped without any error.
            if (this.proxyState.b_2) {
                Row row = (Row) this.proxyState.c_2;
                if (bool == null) {
                    // Null goes through a separate call because the typed write takes a non-null
                    // value. The column is declared nullable in the schema below.
                    row.getTable().B(this.columnInfo.r, row.getObjectKey());
                } else {
                    row.getTable().w(this.columnInfo.r, row.getObjectKey(), bool);
                }
            }
            // Whether or not the value was written, this branch never reaches checkIfValid or the
            // direct row write below.
            return;
        }
        ((BaseRealm) this.proxyState.d).checkIfValid();
        // After checkIfValid, null clears the cell rather than storing a default value.
        if (bool == null) {
            ((Row) this.proxyState.c_2).setNull(this.columnInfo.r);
        } else {
            ((Row) this.proxyState.c_2).setBoolean(this.columnInfo.r, bool);
        }
    }

    /**
     * Same two-path shape as setAcceptsMarketing. A date goes through the table's x call on the
     * first path and through Row.setDate on the second. Null goes to B or to setNull.
     */
    @Override
    public final void setCreatedAt(Date date) {
        if (this.proxyState.a) {
            if (this.proxyState.b_2) {
                Row row = (Row) this.proxyState.c_2;
                if (date == null) {
                    row.getTable().B(this.columnInfo.m, row.getObjectKey());
                } else {
                    row.getTable().x(this.columnInfo.m, row.getObjectKey(), date);
                }
            }
            return;
        }
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (date == null) {
            ((Row) this.proxyState.c_2).setNull(this.columnInfo.m);
        } else {
            ((Row) this.proxyState.c_2).setDate(this.columnInfo.m, date);
        }
    }

    /**
     * Unlike the scalar setters, this one reads the excluded-fields list. On the proxyState.a path
     * only, it may also copy the argument into the Realm before linking it.
     */
    @Override
    public final void setDefaultAddress(CustomerAddress customerAddress) {
        BaseRealm baseRealm = (BaseRealm) this.proxyState.d;
        // copyToRealm is called on a Realm rather than a BaseRealm, so the cast is made up front,
        // on every call, before either path is chosen.
        Realm realm = (Realm) baseRealm;
        if (this.proxyState.a) {
            if (this.proxyState.b_2) {
                // Fields listed in e_2, the excludeFields list from the object context, are left
                // untouched on this path.
                if (((List) this.proxyState.e_2).contains("defaultAddress")) {
                    return;
                }
                // an unmanaged address is copied into the Realm before it is linked
                if (customerAddress != null && !(customerAddress instanceof RealmObjectProxy)) {
                    customerAddress = (CustomerAddress) realm.copyToRealm(customerAddress);
                }
                Row row = (Row) this.proxyState.c_2;
                // A null address only unlinks the row. The address object it pointed to is not
                // removed.
                if (customerAddress == null) {
                    row.nullifyLink(this.columnInfo.s);
                    return;
                } else {
                    this.proxyState.a(customerAddress);
                    row.getTable().z(this.columnInfo.s, row.getObjectKey(), ((Row) ((RealmObjectProxy) customerAddress).realmGet$proxyState().row).getObjectKey());
                    return;
                }
            }
            // Reached when acceptDefaultValue is false, so the existing link is left as it was.
            return;
        }
        // This path links the address as given, with no copy step. The address therefore has to be
        // a proxy already, because its row key is read through realmGet$proxyState.
        baseRealm.checkIfValid();
        if (customerAddress == null) {
            ((Row) this.proxyState.c_2).nullifyLink(this.columnInfo.s);
            return;
        }
        this.proxyState.a(customerAddress);
        ((Row) this.proxyState.c_2).setLink(this.columnInfo.s, ((Row) ((RealmObjectProxy) customerAddress).realmGet$proxyState().row).getObjectKey());
    }

    /**
     * The String setters all follow this shape. On the proxyState.a path they use the table's C
     * call for a value and B for null; otherwise they use setString or setNull. None of them reads
     * the excluded-fields list.
     */
    @Override
    public final void setDisplayName(String str) {
        if (this.proxyState.a) {
            if (this.proxyState.b_2) {
                Row row = (Row) this.proxyState.c_2;
                if (str == null) {
                    row.getTable().B(this.columnInfo.o, row.getObjectKey());
                } else {
                    row.getTable().C(this.columnInfo.o, row.getObjectKey(), str);
                }
            }
            return;
        }
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (str == null) {
            ((Row) this.proxyState.c_2).setNull(this.columnInfo.o);
        } else {
            ((Row) this.proxyState.c_2).setString(this.columnInfo.o, str);
        }
    }

    @Override
    public final void setEmail(String str) {
        if (this.proxyState.a) {
            if (this.proxyState.b_2) {
                Row row = (Row) this.proxyState.c_2;
                if (str == null) {
                    row.getTable().B(this.columnInfo.i, row.getObjectKey());
                } else {
                    row.getTable().C(this.columnInfo.i, row.getObjectKey(), str);
                }
            }
            return;
        }
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (str == null) {
            ((Row) this.proxyState.c_2).setNull(this.columnInfo.i);
        } else {
            ((Row) this.proxyState.c_2).setString(this.columnInfo.i, str);
        }
    }

    @Override
    public final void setFirstName(String str) {
        if (this.proxyState.a) {
            if (this.proxyState.b_2) {
                Row row = (Row) this.proxyState.c_2;
                if (str == null) {
                    row.getTable().B(this.columnInfo.f, row.getObjectKey());
                } else {
                    row.getTable().C(this.columnInfo.f, row.getObjectKey(), str);
                }
            }
            return;
        }
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (str == null) {
            ((Row) this.proxyState.c_2).setNull(this.columnInfo.f);
        } else {
            ((Row) this.proxyState.c_2).setString(this.columnInfo.f, str);
        }
    }

    @Override
    public final void setId(int i) {
        if (!this.proxyState.a) {
            // The primary key can never be changed through a managed object. When proxyState.a is
            // set the call is accepted and ignored, so the id is only ever written by
            // copyOrUpdate.
            throw com.google.android.gms.common.internal.a_2.g((BaseRealm) this.proxyState.d, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final void setLastName(String str) {
        if (this.proxyState.a) {
            if (this.proxyState.b_2) {
                Row row = (Row) this.proxyState.c_2;
                if (str == null) {
                    row.getTable().B(this.columnInfo.h, row.getObjectKey());
                } else {
                    row.getTable().C(this.columnInfo.h, row.getObjectKey(), str);
                }
            }
            return;
        }
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (str == null) {
            ((Row) this.proxyState.c_2).setNull(this.columnInfo.h);
        } else {
            ((Row) this.proxyState.c_2).setString(this.columnInfo.h, str);
        }
    }

    /**
     * Takes a String to match the STRING column, so a numeric count has to be turned into text by
     * the caller.
     */
    @Override
    public final void setNumberOfOrders(String str) {
        if (this.proxyState.a) {
            if (this.proxyState.b_2) {
                Row row = (Row) this.proxyState.c_2;
                if (str == null) {
                    row.getTable().B(this.columnInfo.q, row.getObjectKey());
                } else {
                    row.getTable().C(this.columnInfo.q, row.getObjectKey(), str);
                }
            }
            return;
        }
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (str == null) {
            ((Row) this.proxyState.c_2).setNull(this.columnInfo.q);
        } else {
            ((Row) this.proxyState.c_2).setString(this.columnInfo.q, str);
        }
    }

    @Override
    public final void setPhone(String str) {
        if (this.proxyState.a) {
            if (this.proxyState.b_2) {
                Row row = (Row) this.proxyState.c_2;
                if (str == null) {
                    row.getTable().B(this.columnInfo.j, row.getObjectKey());
                } else {
                    row.getTable().C(this.columnInfo.j, row.getObjectKey(), str);
                }
            }
            return;
        }
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (str == null) {
            ((Row) this.proxyState.c_2).setNull(this.columnInfo.j);
        } else {
            ((Row) this.proxyState.c_2).setString(this.columnInfo.j, str);
        }
    }

    @Override
    public final void setShopifyAccessToken(String str) {
        if (this.proxyState.a) {
            if (this.proxyState.b_2) {
                Row row = (Row) this.proxyState.c_2;
                if (str == null) {
                    row.getTable().B(this.columnInfo.k, row.getObjectKey());
                } else {
                    row.getTable().C(this.columnInfo.k, row.getObjectKey(), str);
                }
            }
            return;
        }
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (str == null) {
            ((Row) this.proxyState.c_2).setNull(this.columnInfo.k);
        } else {
            ((Row) this.proxyState.c_2).setString(this.columnInfo.k, str);
        }
    }

    /**
     * Written with the same date calls as setCreatedAt, on column l.
     */
    @Override
    public final void setShopifyAccessTokenExpireDate(Date date) {
        if (this.proxyState.a) {
            if (this.proxyState.b_2) {
                Row row = (Row) this.proxyState.c_2;
                if (date == null) {
                    row.getTable().B(this.columnInfo.l, row.getObjectKey());
                } else {
                    row.getTable().x(this.columnInfo.l, row.getObjectKey(), date);
                }
            }
            return;
        }
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (date == null) {
            ((Row) this.proxyState.c_2).setNull(this.columnInfo.l);
        } else {
            ((Row) this.proxyState.c_2).setDate(this.columnInfo.l, date);
        }
    }

    @Override
    public final void setShopifyCustomerId(String str) {
        if (this.proxyState.a) {
            if (this.proxyState.b_2) {
                Row row = (Row) this.proxyState.c_2;
                if (str == null) {
                    row.getTable().B(this.columnInfo.g, row.getObjectKey());
                } else {
                    row.getTable().C(this.columnInfo.g, row.getObjectKey(), str);
                }
            }
            return;
        }
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (str == null) {
            ((Row) this.proxyState.c_2).setNull(this.columnInfo.g);
        } else {
            ((Row) this.proxyState.c_2).setString(this.columnInfo.g, str);
        }
    }

    @Override
    public final void setTags(RealmList<String> realmList) {
        if (this.proxyState.a) {
            // On the proxyState.a path, tags are written only when acceptDefaultValue holds and
            // "tags" is not excluded. Otherwise the method falls through to the normal write
            // below.
            if (!this.proxyState.b_2) {
                return;
            }
            if (((List) this.proxyState.e_2).contains("tags")) {
                return;
            }
        }
        ((BaseRealm) this.proxyState.d).checkIfValid();
        OsList valueList = ((Row) this.proxyState.c_2).getValueList(this.columnInfo.p, RealmFieldType.STRING_LIST);
        // The stored list is cleared first, so the call replaces the tags. Without this step the
        // new values would be appended to the old ones.
        valueList.removeAll();
        // A null argument leaves the stored list empty, because the old entries were already
        // removed above. It is not kept as a null list.
        if (realmList == null) {
            return;
        }
        // Example: an argument of "a", null, "b" leaves the stored list as "a", null, "b", with
        // three entries in that order.
        for (String next : (Iterable<String>) realmList) {
            // Null entries are kept as null elements, so the stored list keeps the same length and
            // order as the argument.
            if (next == null) {
                valueList.addNull();
            } else {
                valueList.addString(next);
            }
        }
    }

    @Override
    public final void setUpdatedAt(Date date) {
        if (this.proxyState.a) {
            if (this.proxyState.b_2) {
                Row row = (Row) this.proxyState.c_2;
                if (date == null) {
                    row.getTable().B(this.columnInfo.n, row.getObjectKey());
                } else {
                    row.getTable().x(this.columnInfo.n, row.getObjectKey(), date);
                }
            }
            return;
        }
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (date == null) {
            ((Row) this.proxyState.c_2).setNull(this.columnInfo.n);
        } else {
            ((Row) this.proxyState.c_2).setDate(this.columnInfo.n, date);
        }
    }

    // schema expected for the "Person" table
    static {
        // 15 matches the number of properties declared below. The order here is the order of the
        // expected schema.
        com.google.firebase.messaging.m_2 builder = new com.google.firebase.messaging.m_2("Person", 15);
        // id is the only property declared with both flags true. copyOrUpdate finds existing rows
        // by the value of this column.
        builder.b("id", RealmFieldType.INTEGER, true, true);
        // These declarations follow the same order in which PersonColumnInfo fills e through s,
        // from id to defaultAddress.
        builder.b("firstName", RealmFieldType.STRING, false, false);
        builder.b("shopifyCustomerId", RealmFieldType.STRING, false, false);
        builder.b("lastName", RealmFieldType.STRING, false, false);
        builder.b("email", RealmFieldType.STRING, false, false);
        builder.b("phone", RealmFieldType.STRING, false, false);
        builder.b("shopifyAccessToken", RealmFieldType.STRING, false, false);
        builder.b("shopifyAccessTokenExpireDate", RealmFieldType.DATE, false, false);
        builder.b("createdAt", RealmFieldType.DATE, false, false);
        builder.b("updatedAt", RealmFieldType.DATE, false, false);
        builder.b("displayName", RealmFieldType.STRING, false, false);
        // tags is declared as a primitive string list, not a link. That is why it is read and
        // written through OsList and not Row setters.
        builder.c("tags", RealmFieldType.STRING_LIST);
        builder.b("numberOfOrders", RealmFieldType.STRING, false, false);
        builder.b("acceptsMarketing", RealmFieldType.BOOLEAN, false, false);
        // defaultAddress is declared as an OBJECT property with a target name. That is why its
        // getter uses isNullLink and getLink, and its setter uses nullifyLink and setLink, instead
        // of cell reads and writes.
        builder.a("defaultAddress", RealmFieldType.OBJECT, "CustomerAdress");
        // Built only after all 15 declarations have been added. A property declared after this
        // line would not be part of the expected schema.
        expectedObjectSchemaInfo = builder.d();
    }

    /**
     * Returns a managed Person for the given object. hashMap maps source objects to the proxies
     * already made during this copy, so shared or cyclic references resolve to a single row. With
     * update true, an existing row with the same id is overwritten; otherwise a new row is
     * created.
     */
    public static Person copyOrUpdate(Realm realm, PersonColumnInfo personColumnInfo, Person person, boolean update, HashMap hashMap, Set flags) {
        // objects already managed by this Realm are returned as they are
        if (person instanceof RealmObjectProxy && !RealmObject.isFrozen(person)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) person;
            // A proxy whose state has no Realm skips both checks below and is copied like an
            // unmanaged object.
            if ((BaseRealm) realmObjectProxy.realmGet$proxyState().d != null) {
                BaseRealm otherRealm = (BaseRealm) realmObjectProxy.realmGet$proxyState().d;
                // Copying across threads is always refused, even when both Realms share one path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from another Realm file falls through and is copied like an
                // unmanaged one.
                if (otherRealm.configuration.c.equals(realm.configuration.c)) {
                    // Same thread and same configuration path mean the object is already in this
                    // Realm, so no row is written.
                    return person;
                }
            }
        }
        // The context is read once here for the update path. The insert path reads it again from
        // the same ThreadLocal.
        ThreadLocal objectContextHolder = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        // An object reached a second time within the same copy returns its first proxy, so no
        // duplicate row is created.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) hashMap.get(person);
        if (cachedProxy != null) {
            return (Person) cachedProxy;
        }
        Person result;
        if (update) {
            Table table = realm.schema.getTable(Person.class);
            long idColumn = personColumnInfo.e;
            long id = person.getId();
            // A key of -1 means no row has this id. The code then switches to the insert path
            // below.
            long rowKey = Table.nativeFindFirstInt(table.a, idColumn, id);
            // A found row takes the update path: a proxy for that row is made first, and its
            // columns are overwritten below.
            if (rowKey != -1L) {
                PersonRealmProxy personProxy;
                try {
                    // The context is set with acceptDefaultValue false and an empty
                    // excluded-fields list. realm$injectObjectContext copies these into
                    // proxyState.b_2 and e_2.
                    realmObjectContext.set(realm, table.p(rowKey), personColumnInfo, false, Collections.emptyList());
                    personProxy = new PersonRealmProxy();
                    // The proxy goes into the map before its fields are written, so a reference
                    // back to this person made while copying the address finds it.
                    hashMap.put(person, personProxy);
                } finally {
                    // The context is cleared in finally so that a failure during construction does
                    // not leave it set for the next proxy made on this thread.
                    realmObjectContext.clear();
                }
                result = personProxy;
            } else {
                // Clearing update sends control to the insert branch below. For example, update
                // true with no row for id 42 ends up creating a new row, just as update false
                // would.
                update = false;
                result = null;
            }
        } else {
            result = null;
        }
        // Every column is written from the source, including nulls and the whole tags list, so the
        // update path leaves no stale field values behind.
        if (update) {
            Table table = realm.schema.getTable(Person.class);
            // flags is handed to the builder and to the address copy; this method only forwards
            // it.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, flags);
            osObjectBuilder.addInteger(personColumnInfo.e, person.getId());
            osObjectBuilder.addString(personColumnInfo.f, person.getFirstName());
            osObjectBuilder.addString(personColumnInfo.g, person.getShopifyCustomerId());
            osObjectBuilder.addString(personColumnInfo.h, person.getLastName());
            osObjectBuilder.addString(personColumnInfo.i, person.getEmail());
            osObjectBuilder.addString(personColumnInfo.j, person.getPhone());
            osObjectBuilder.addString(personColumnInfo.k, person.getShopifyAccessToken());
            osObjectBuilder.addDate(personColumnInfo.l, person.getShopifyAccessTokenExpireDate());
            osObjectBuilder.addDate(personColumnInfo.m, person.getCreatedAt());
            osObjectBuilder.addDate(personColumnInfo.n, person.getUpdatedAt());
            osObjectBuilder.addString(personColumnInfo.o, person.getDisplayName());
            // The whole source list is handed over, so the stored tags become the source's tags
            // rather than being merged with the old ones.
            osObjectBuilder.addStringList(personColumnInfo.p, person.getTags());
            osObjectBuilder.addString(personColumnInfo.q, person.getNumberOfOrders());
            osObjectBuilder.addBoolean(personColumnInfo.r, person.getAcceptsMarketing());
            CustomerAddress defaultAddress = person.getDefaultAddress();
            if (defaultAddress == null) {
                // No address in the source clears the link on the existing row, so an update can
                // remove a previously stored address.
                osObjectBuilder.addNull(personColumnInfo.s);
            } else {
                // An address already copied in this pass is linked as is. This keeps one shared
                // address from turning into several rows.
                CustomerAddress customerAddress = (CustomerAddress) hashMap.get(defaultAddress);
                if (customerAddress != null) {
                    osObjectBuilder.addObject(personColumnInfo.s, customerAddress);
                } else {
                    // An address not yet copied is copied through its own proxy class. That call
                    // takes the same map and flags.
                    osObjectBuilder.addObject(personColumnInfo.s, CustomerAddressRealmProxy.copyOrUpdate(realm, (CustomerAddressColumnInfo) realm.schema.getColumnInfo(CustomerAddress.class), defaultAddress, hashMap, flags));
                }
            }
            // The row is written only here, after every column has been added. Fields added after
            // this call would never be stored.
            osObjectBuilder.Q();
        } else {
            // The map is checked again because the update flag may have been cleared after the
            // first lookup.
            RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) hashMap.get(person);
            if (realmObjectProxy3 != null) {
                result = (Person) realmObjectProxy3;
            } else {
                Table table2 = realm.schema.getTable(Person.class);
                OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table2, flags);
                osObjectBuilder2.addInteger(personColumnInfo.e, person.getId());
                osObjectBuilder2.addString(personColumnInfo.f, person.getFirstName());
                osObjectBuilder2.addString(personColumnInfo.g, person.getShopifyCustomerId());
                osObjectBuilder2.addString(personColumnInfo.h, person.getLastName());
                osObjectBuilder2.addString(personColumnInfo.i, person.getEmail());
                osObjectBuilder2.addString(personColumnInfo.j, person.getPhone());
                osObjectBuilder2.addString(personColumnInfo.k, person.getShopifyAccessToken());
                osObjectBuilder2.addDate(personColumnInfo.l, person.getShopifyAccessTokenExpireDate());
                osObjectBuilder2.addDate(personColumnInfo.m, person.getCreatedAt());
                osObjectBuilder2.addDate(personColumnInfo.n, person.getUpdatedAt());
                osObjectBuilder2.addString(personColumnInfo.o, person.getDisplayName());
                osObjectBuilder2.addStringList(personColumnInfo.p, person.getTags());
                osObjectBuilder2.addString(personColumnInfo.q, person.getNumberOfOrders());
                osObjectBuilder2.addBoolean(personColumnInfo.r, person.getAcceptsMarketing());
                // The new row is created from the scalar columns alone. The address link is set
                // afterwards through the proxy's setter.
                UncheckedRow createNewObject = osObjectBuilder2.createNewObject();
                BaseRealm.RealmObjectContext realmObjectContext2 = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                RealmSchema schema = realm.schema;
                // As on the update path, acceptDefaultValue is false and no field is excluded.
                // Here the column info comes from realm.schema instead of the personColumnInfo
                // argument.
                realmObjectContext2.set(realm, createNewObject, schema.getColumnInfo(Person.class), false, Collections.emptyList());
                PersonRealmProxy personProxy = new PersonRealmProxy();
                result = personProxy;
                // The context is cleared right after construction, before the address is copied,
                // so the nested copy below starts with no context left over from this proxy.
                realmObjectContext2.clear();
                // The map entry is made before the address is copied. A cycle through the address
                // then resolves to this proxy instead of recursing without end.
                hashMap.put(person, result);
                CustomerAddress defaultAddress2 = person.getDefaultAddress();
                if (defaultAddress2 == null) {
                    // The link is set through the setter even for null, so the setter's own choice
                    // of path applies to the new row.
                    personProxy.setDefaultAddress(null);
                } else {
                    CustomerAddress customerAddress2 = (CustomerAddress) hashMap.get(defaultAddress2);
                    if (customerAddress2 != null) {
                        personProxy.setDefaultAddress(customerAddress2);
                    } else {
                        personProxy.setDefaultAddress(CustomerAddressRealmProxy.copyOrUpdate(realm, (CustomerAddressColumnInfo) schema.getColumnInfo(CustomerAddress.class), defaultAddress2, hashMap, flags));
                    }
                }
            }
        }
        // On the update path this is the proxy made before the columns were written. On the insert
        // path it is either the proxy found in the map or the new one.
        return result;
    }

    /**
     * Each value is read through its getter at call time, and a null field prints as the word
     * null. For example, a row with id 7 and no first name gives a StringBuilder that begins
     * Person = proxy[{id:7},{firstName:null},{shopifyCustomerId:
     */
    @Override
    public final String toString() {
        // A deleted or closed object returns early, because every getter below calls checkIfValid
        // and would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Tags are shown only as their count, and the address only as a type label, so printing
        // does not load the linked object's fields.
        return EventLogger.concat(new StringBuilder("Person = proxy[{id:").append(getId()).append("},{firstName:")
                .append(getFirstName() != null ? getFirstName() : "null").append("},{shopifyCustomerId:")
                .append(getShopifyCustomerId() != null ? getShopifyCustomerId() : "null").append("},{lastName:")
                .append(getLastName() != null ? getLastName() : "null")
                .append("},{email:").append(getEmail() != null ? getEmail() : "null").append("},{phone:")
                .append(getPhone() != null ? getPhone() : "null").append("},{shopifyAccessToken:")
                .append(getShopifyAccessToken() != null ? getShopifyAccessToken() : "null").append("},{shopifyAccessTokenExpireDate:")
                .append(getShopifyAccessTokenExpireDate() != null ? (Object) getShopifyAccessTokenExpireDate() : "null").append("},{createdAt:")
                .append(getCreatedAt() != null ? (Object) getCreatedAt() : "null").append("},{updatedAt:")
                .append(getUpdatedAt() != null ? (Object) getUpdatedAt() : "null").append("},{displayName:")
                .append(getDisplayName() != null ? getDisplayName() : "null").append("},{tags:RealmList<String>[").append(getTags().size())
                .append("]},{numberOfOrders:").append(getNumberOfOrders() != null ? getNumberOfOrders() : "null").append("},{acceptsMarketing:")
                .append(getAcceptsMarketing() != null ? (Object) getAcceptsMarketing() : "null").append("},{defaultAddress:"),
                getDefaultAddress() != null ? "CustomerAdress" : "null", "}]");
    }

    @Override
    public final void realm$injectObjectContext() {
        // Context is injected only once. A proxy that already has state keeps its original row and
        // Realm.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            // The cast relies on the context having been set with Person's column info, as both
            // paths in copyOrUpdate do.
            this.columnInfo = (PersonColumnInfo) realmObjectContext.columnInfo;
            ProxyState proxyState2 = new ProxyState();
            this.proxyState = proxyState2;
            // These four assignments set the mapping the rest of the class relies on: d is the
            // Realm, c_2 the row, b_2 acceptDefaultValue, and e_2 the excluded field names.
            proxyState2.d = realmObjectContext.realm;
            proxyState2.c_2 = realmObjectContext.row;
            proxyState2.b_2 = realmObjectContext.acceptDefaultValue;
            proxyState2.e_2 = realmObjectContext.excludeFields;
        }
    }

    /**
     * Returns null before injection. copyOrUpdate and setDefaultAddress read the rows of other
     * proxies through this method.
     */
    @Override
    public final ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Uses the path, table name and key that equals also compares. Since equals only adds further
     * conditions, two proxies that are equal always produce the same hash.
     */
    @Override
    public final int hashCode() {
        ProxyState state = this.proxyState;
        String path = ((BaseRealm) state.d).configuration.c;
        String name = ((Row) state.c_2).getTable().n();
        long objectKey = ((Row) this.proxyState.c_2).getObjectKey();
        // Hash of the Realm path, table name and object key, seeded with 527 (17 * 31). For
        // example, with a null path, a null name and key 5: (527 * 31) * 31 + 5 = 506452. The two
        // halves of the key are folded by (key >>> 32) ^ key.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared, so a plain Person with the same values is never equal to a
        // proxy.
        if (obj == null || PersonRealmProxy.class != obj.getClass()) {
            return false;
        }
        PersonRealmProxy other = (PersonRealmProxy) obj;
        BaseRealm realm = (BaseRealm) this.proxyState.d;
        BaseRealm otherRealm = (BaseRealm) other.proxyState.d;
        String path = realm.configuration.c;
        String path2 = otherRealm.configuration.c;
        // Null-safe path comparison: two null paths count as equal, and null against non-null does
        // not.
        if ((path != null && !path.equals(path2)) || (path == null && path2 != null)) {
            return false;
        }
        // A frozen object and a live object for the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Objects from different versions of the same Realm are not equal, even when they point at
        // the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        // Table names are compared null-safely in the same way as the paths above.
        String name = ((Row) this.proxyState.c_2).getTable().n();
        String name2 = ((Row) other.proxyState.c_2).getTable().n();
        if ((name != null && !name.equals(name2)) || (name == null && name2 != null)) {
            return false;
        }
        // Within one file, version and table, the object key alone decides equality.
        return ((Row) this.proxyState.c_2).getObjectKey() == ((Row) other.proxyState.c_2).getObjectKey();
    }
}
