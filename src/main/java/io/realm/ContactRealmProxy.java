/*
 * Maps the Contact model onto one database table of seventeen columns, one of them a link to
 * Location. The static block describes the columns, createColumnInfo resolves the same names to
 * keys, and each getter or setter reads or writes one cell of the bound Row, with setters choosing
 * a Table path or a Row path by proxyState.a. copyOrUpdate makes a managed copy of any Contact,
 * either rewriting the row found by id or inserting a new one, and passes location to
 * LocationRealmProxy with the same cache. equals, hashCode and toString work from the realm path,
 * table and object key.
 */
package io.realm;

import com.google.android.gms.common.internal.a_2;
import com.google.firebase.messaging.m_2;
import proxy.ProxyState;
import util.EventLogger;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Realm proxy for the Contact model. Every accessor goes through the bound Row, so an instance
 * works only after realm$injectObjectContext has set proxyState and columnInfo. copyOrUpdate fills
 * the shared context with b(...) just before each new ContactRealmProxy() and calls a() on it just after.
 */
public final class ContactRealmProxy extends com.belrito.base.model.Contact implements RealmObjectProxy {

    /**
     * Built once in the static block. The field names here are the names createColumnInfo later
     * resolves, so a rename has to happen in both places.
     */
    public static final OsObjectSchemaInfo expectedSchemaInfo;

    static {
        // The 17 here equals the fields added below: sixteen plain columns through b and the
        // location link through a. Adding or removing a field means changing this count and the 17
        // in createColumnInfo together.
        m_2 builder = new m_2("Contact", 17);
        // Only id passes true as the third argument. copyOrUpdate looks rows up by this column, so
        // it acts as the primary key.
        builder.b("id", RealmFieldType.STRING, true, false);
        // Apart from id, every plain column passes false in both flag positions, so address
        // through countryName are all added on the same terms.
        builder.b("address", RealmFieldType.STRING, false, false);
        builder.b("districtID", RealmFieldType.STRING, false, false);
        builder.b("email", RealmFieldType.STRING, false, false);
        builder.b("fax", RealmFieldType.STRING, false, false);
        builder.b("phone", RealmFieldType.STRING, false, false);
        builder.b("title", RealmFieldType.STRING, false, false);
        builder.b("applicationId", RealmFieldType.STRING, false, false);
        builder.b("cityId", RealmFieldType.STRING, false, false);
        builder.b("countryId", RealmFieldType.STRING, false, false);
        // createDate and updateDate are DATE columns, so their accessors use isNull, getDate and
        // setDate, and on the Table path x, instead of the string calls.
        builder.b("createDate", RealmFieldType.DATE, false, false);
        // The target name "Location" must match the schema name of the linked class.
        builder.a("location", RealmFieldType.OBJECT, "Location");
        // Link and plain columns share one sequence of calls, so location sits between createDate
        // and updateDate here, and createColumnInfo resolves the names in that same order.
        builder.b("updateDate", RealmFieldType.DATE, false, false);
        builder.b("active", RealmFieldType.BOOLEAN, false, false);
        builder.b("districtName", RealmFieldType.STRING, false, false);
        builder.b("cityName", RealmFieldType.STRING, false, false);
        builder.b("countryName", RealmFieldType.STRING, false, false);
        // Whatever builder.d() returns is stored once, when the class is initialized, and is
        // shared by every instance.
        expectedSchemaInfo = builder.d();
    }

    /**
     * Set only by realm$injectObjectContext from the shared context. Every accessor reads its
     * column key from here, so a proxy whose context was never injected cannot get or set
     * anything.
     */
    public ContactColumnInfo columnInfo;
    /**
     * Holds this proxy's realm in d, its Row in c_2, and the flags a and b_2 that pick a setter's
     * path. It is public and also handed out by realmGet$proxyState, which is how
     * realmSet$location reaches the target's row; equals reads another proxy's field directly.
     */
    public ProxyState proxyState;

    public ContactRealmProxy() {
        // proxyState has no field initializer, so whatever the superclass constructor left in it
        // is kept. f() is called on it here and needs it to be non-null at this point.
        proxyState.f();
    }

    @Override
    public final void realm$injectObjectContext() {
        // A second call keeps the existing state instead of rebinding it to whatever the context
        // holds now.
        if (proxyState != null) {
            return;
        }
        // Reads the context that copyOrUpdate filled right before construction. That is why the
        // constructor call has to sit between the b(...) and a() calls there.
        final c context = (c) d.h.get();
        // The casts here assume the context was filled before construction, with a
        // ContactColumnInfo in context.c; any other type there fails the cast.
        columnInfo = (ContactColumnInfo) context.c;
        // A fresh ProxyState is made for each proxy and filled field by field, so two proxies
        // built from one context still have separate states.
        ProxyState state = new ProxyState();
        proxyState = state;
        state.d = context.a;
        state.c_2 = context.b;
        state.b_2 = context.d;
        // e_2 is later cast to List and searched for "location" by realmSet$location, so it must
        // hold a List of field names by the time that setter runs.
        state.e_2 = context.e;
    }

    /**
     * Every getter starts with d() on the owning realm and then reads the Row by the key held in
     * columnInfo.
     */
    @Override
    public final String realmGet$id() {
        ((d) proxyState.d).d();
        return ((Row) proxyState.c_2).getString(columnInfo.idIndex);
    }

    /**
     * When proxyState.a is true, the setter returns without writing, and otherwise it throws, so
     * id never changes through this method. In this file, id is written only by the
     * OsObjectBuilder calls in copyOrUpdate.
     */
    @Override
    public final void realmSet$id(String value) {
        // The primary key can only be set while the object is under construction
        if (!proxyState.a) {
            // The thrown exception is whatever a_2.g returns for this realm and message, and no
            // row is touched before it.
            throw a_2.g((d) proxyState.d, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final String realmGet$address() {
        ((d) proxyState.d).d();
        // No isNull test comes before getString, unlike the Date and Boolean getters, which test
        // isNull first.
        return ((Row) proxyState.c_2).getString(columnInfo.addressIndex);
    }

    @Override
    public final void realmSet$address(String value) {
        // There are two write paths. When proxyState.a is set, the value goes through the Table
        // with this row's object key: B for null, C for a string. If b_2 is clear in that case,
        // nothing is written. Otherwise d() runs on the realm before the Row is changed. The other
        // setters follow this pattern with their type-specific calls.
        if (proxyState.a) {
            if (!proxyState.b_2) {
                return;
            }
            // The Row is read only after both flag checks, so an early return never touches it.
            final Row row = (Row) proxyState.c_2;
            // Null clears the cell through B or setNull rather than being written as text.
            if (value == null) {
                row.getTable().B(columnInfo.addressIndex, row.getObjectKey());
            } else {
                // C gets the column key, this row's object key and the text. The Row path below
                // does the same write with setString.
                row.getTable().C(columnInfo.addressIndex, row.getObjectKey(), value);
            }
            // Returning here keeps the Table path from falling through to d() and the Row writes
            // below.
            return;
        }
        ((d) proxyState.d).d();
        if (value == null) {
            ((Row) proxyState.c_2).setNull(columnInfo.addressIndex);
            // Returning after setNull means setString is never called with null.
            return;
        }
        ((Row) proxyState.c_2).setString(columnInfo.addressIndex, value);
    }

    @Override
    public final String realmGet$districtID() {
        ((d) proxyState.d).d();
        return ((Row) proxyState.c_2).getString(columnInfo.districtIDIndex);
    }

    /**
     * Same two paths as realmSet$address, with districtIDIndex as the key. No setter shares a
     * helper, so a change to the write pattern has to be made in each one by hand.
     */
    @Override
    public final void realmSet$districtID(String value) {
        if (proxyState.a) {
            if (!proxyState.b_2) {
                return;
            }
            final Row row = (Row) proxyState.c_2;
            if (value == null) {
                row.getTable().B(columnInfo.districtIDIndex, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.districtIDIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((d) proxyState.d).d();
        if (value == null) {
            ((Row) proxyState.c_2).setNull(columnInfo.districtIDIndex);
            return;
        }
        ((Row) proxyState.c_2).setString(columnInfo.districtIDIndex, value);
    }

    @Override
    public final String realmGet$email() {
        ((d) proxyState.d).d();
        return ((Row) proxyState.c_2).getString(columnInfo.emailIndex);
    }

    /**
     * When proxyState.a is true but b_2 is false, the call does nothing: neither the Table nor the
     * realm is touched, and the old email stays.
     */
    @Override
    public final void realmSet$email(String value) {
        if (proxyState.a) {
            if (!proxyState.b_2) {
                return;
            }
            final Row row = (Row) proxyState.c_2;
            if (value == null) {
                row.getTable().B(columnInfo.emailIndex, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.emailIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((d) proxyState.d).d();
        if (value == null) {
            ((Row) proxyState.c_2).setNull(columnInfo.emailIndex);
            return;
        }
        ((Row) proxyState.c_2).setString(columnInfo.emailIndex, value);
    }

    @Override
    public final String realmGet$fax() {
        ((d) proxyState.d).d();
        return ((Row) proxyState.c_2).getString(columnInfo.faxIndex);
    }

    /**
     * On the Table path, d() is never called on the realm. Only the Row path runs it before
     * writing.
     */
    @Override
    public final void realmSet$fax(String value) {
        if (proxyState.a) {
            if (!proxyState.b_2) {
                return;
            }
            final Row row = (Row) proxyState.c_2;
            if (value == null) {
                row.getTable().B(columnInfo.faxIndex, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.faxIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((d) proxyState.d).d();
        if (value == null) {
            ((Row) proxyState.c_2).setNull(columnInfo.faxIndex);
            return;
        }
        ((Row) proxyState.c_2).setString(columnInfo.faxIndex, value);
    }

    @Override
    public final String realmGet$phone() {
        ((d) proxyState.d).d();
        return ((Row) proxyState.c_2).getString(columnInfo.phoneIndex);
    }

    /**
     * Same pattern as realmSet$address. No format check is made, so any phone text, including an
     * empty string, is passed on as given.
     */
    @Override
    public final void realmSet$phone(String value) {
        if (proxyState.a) {
            if (!proxyState.b_2) {
                return;
            }
            final Row row = (Row) proxyState.c_2;
            if (value == null) {
                row.getTable().B(columnInfo.phoneIndex, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.phoneIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((d) proxyState.d).d();
        if (value == null) {
            ((Row) proxyState.c_2).setNull(columnInfo.phoneIndex);
            return;
        }
        ((Row) proxyState.c_2).setString(columnInfo.phoneIndex, value);
    }

    @Override
    public final String realmGet$title() {
        ((d) proxyState.d).d();
        return ((Row) proxyState.c_2).getString(columnInfo.titleIndex);
    }

    /**
     * Unlike realmSet$id, this setter writes for both values of proxyState.a.
     */
    @Override
    public final void realmSet$title(String value) {
        if (proxyState.a) {
            if (!proxyState.b_2) {
                return;
            }
            final Row row = (Row) proxyState.c_2;
            if (value == null) {
                row.getTable().B(columnInfo.titleIndex, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.titleIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((d) proxyState.d).d();
        if (value == null) {
            ((Row) proxyState.c_2).setNull(columnInfo.titleIndex);
            return;
        }
        ((Row) proxyState.c_2).setString(columnInfo.titleIndex, value);
    }

    @Override
    public final String realmGet$applicationId() {
        ((d) proxyState.d).d();
        return ((Row) proxyState.c_2).getString(columnInfo.applicationIdIndex);
    }

    /**
     * applicationId is an ordinary string column here, with no link to another table, and is
     * written exactly like address.
     */
    @Override
    public final void realmSet$applicationId(String value) {
        if (proxyState.a) {
            if (!proxyState.b_2) {
                return;
            }
            final Row row = (Row) proxyState.c_2;
            if (value == null) {
                row.getTable().B(columnInfo.applicationIdIndex, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.applicationIdIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((d) proxyState.d).d();
        if (value == null) {
            ((Row) proxyState.c_2).setNull(columnInfo.applicationIdIndex);
            return;
        }
        ((Row) proxyState.c_2).setString(columnInfo.applicationIdIndex, value);
    }

    @Override
    public final String realmGet$cityId() {
        ((d) proxyState.d).d();
        return ((Row) proxyState.c_2).getString(columnInfo.cityIdIndex);
    }

    /**
     * cityId and cityName are separate columns with separate setters, so setting one never changes
     * the other; the same holds for countryId and countryName.
     */
    @Override
    public final void realmSet$cityId(String value) {
        if (proxyState.a) {
            if (!proxyState.b_2) {
                return;
            }
            final Row row = (Row) proxyState.c_2;
            if (value == null) {
                row.getTable().B(columnInfo.cityIdIndex, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.cityIdIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((d) proxyState.d).d();
        if (value == null) {
            ((Row) proxyState.c_2).setNull(columnInfo.cityIdIndex);
            return;
        }
        ((Row) proxyState.c_2).setString(columnInfo.cityIdIndex, value);
    }

    @Override
    public final String realmGet$countryId() {
        ((d) proxyState.d).d();
        return ((Row) proxyState.c_2).getString(columnInfo.countryIdIndex);
    }

    @Override
    public final void realmSet$countryId(String value) {
        if (proxyState.a) {
            if (!proxyState.b_2) {
                return;
            }
            final Row row = (Row) proxyState.c_2;
            if (value == null) {
                row.getTable().B(columnInfo.countryIdIndex, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.countryIdIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((d) proxyState.d).d();
        if (value == null) {
            ((Row) proxyState.c_2).setNull(columnInfo.countryIdIndex);
            return;
        }
        ((Row) proxyState.c_2).setString(columnInfo.countryIdIndex, value);
    }

    @Override
    public final Date realmGet$createDate() {
        ((d) proxyState.d).d();
        // isNull is checked first, so a null cell comes back as null without going through
        // getDate.
        if (((Row) proxyState.c_2).isNull(columnInfo.createDateIndex)) return null;
        // getDate is reached only for a cell that is not null, so this Date is never built from an
        // empty cell.
        return ((Row) proxyState.c_2).getDate(columnInfo.createDateIndex);
    }

    /**
     * Null handling matches the string setters: B on the Table path and setNull on the Row path.
     */
    @Override
    public final void realmSet$createDate(Date value) {
        if (proxyState.a) {
            if (!proxyState.b_2) {
                return;
            }
            final Row row = (Row) proxyState.c_2;
            if (value == null) {
                row.getTable().B(columnInfo.createDateIndex, row.getObjectKey());
            } else {
                // Dates use x on the Table path and setDate on the Row path.
                row.getTable().x(columnInfo.createDateIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((d) proxyState.d).d();
        if (value == null) {
            ((Row) proxyState.c_2).setNull(columnInfo.createDateIndex);
            return;
        }
        ((Row) proxyState.c_2).setDate(columnInfo.createDateIndex, value);
    }

    @Override
    public final com.belrito.base.model.Location realmGet$location() {
        ((d) proxyState.d).d();
        // An unset link returns null before getLink is read, so j(...) is only reached with a key
        // that is present.
        if (((Row) proxyState.c_2).isNullLink(columnInfo.locationIndex)) {
            return null;
        }
        return (com.belrito.base.model.Location) ((d) proxyState.d).j(com.belrito.base.model.Location.class, ((Row) proxyState.c_2).getLink(columnInfo.locationIndex), Collections.<String>emptyList());
    }

    @Override
    public final void realmSet$location(com.belrito.base.model.Location value) {
        // The cast to Realm comes before any branch, so every call requires the owning realm to be
        // a Realm.
        final d baseRealm = (d) proxyState.d;
        final Realm realm = (Realm) baseRealm;
        if (proxyState.a) {
            // As in the other setters, a clear b_2 on this path ends the call before e_2 or value
            // are looked at.
            if (!proxyState.b_2) {
                return;
            }
            // When "location" is listed in e_2, the link is left as it is on this path.
            if (((List) proxyState.e_2).contains("location")) {
                return;
            }
            // Unmanaged objects are copied into the Realm before they are linked
            if (value != null && !(value instanceof RealmObjectProxy)) {
                // copyToRealm's result replaces value, so the key read below comes from the new
                // managed copy and not from the argument passed in.
                value = (com.belrito.base.model.Location) realm.copyToRealm(value);
            }
            final Row row = (Row) proxyState.c_2;
            if (value == null) {
                // For a link, null goes to nullifyLink on both paths. B is not used here.
                row.nullifyLink(columnInfo.locationIndex);
            } else {
                // proxyState.a(value) runs before the key of value's row is read. This holds on
                // both write paths.
                proxyState.a(value);
                // The link stores the object key of the target row, so value must be a managed
                // proxy by now. An unmanaged value was copied in above.
                row.getTable().z(columnInfo.locationIndex, row.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().c_2).getObjectKey());
            }
            return;
        }
        // The Row path checks neither b_2 nor e_2, so once d() has run, the link is always written
        // or nulled.
        baseRealm.d();
        if (value == null) {
            ((Row) proxyState.c_2).nullifyLink(columnInfo.locationIndex);
            return;
        }
        // This path does not copy, so value must already be a RealmObjectProxy for the cast below.
        proxyState.a(value);
        ((Row) proxyState.c_2).setLink(columnInfo.locationIndex, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().c_2).getObjectKey());
    }

    @Override
    public final Date realmGet$updateDate() {
        ((d) proxyState.d).d();
        if (((Row) proxyState.c_2).isNull(columnInfo.updateDateIndex)) return null;
        return ((Row) proxyState.c_2).getDate(columnInfo.updateDateIndex);
    }

    /**
     * Same as realmSet$createDate, but on updateDate. Nothing in this class sets updateDate when
     * other fields change, so callers set it themselves.
     */
    @Override
    public final void realmSet$updateDate(Date value) {
        if (proxyState.a) {
            if (!proxyState.b_2) {
                return;
            }
            final Row row = (Row) proxyState.c_2;
            if (value == null) {
                row.getTable().B(columnInfo.updateDateIndex, row.getObjectKey());
            } else {
                row.getTable().x(columnInfo.updateDateIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((d) proxyState.d).d();
        if (value == null) {
            ((Row) proxyState.c_2).setNull(columnInfo.updateDateIndex);
            return;
        }
        ((Row) proxyState.c_2).setDate(columnInfo.updateDateIndex, value);
    }

    @Override
    public final Boolean realmGet$active() {
        ((d) proxyState.d).d();
        // The Boolean is boxed so that a null cell reads back as null rather than false.
        if (((Row) proxyState.c_2).isNull(columnInfo.activeIndex)) return null;
        // Only a cell that is not null reaches getBoolean, whose result is boxed into the returned
        // Boolean.
        return ((Row) proxyState.c_2).getBoolean(columnInfo.activeIndex);
    }

    /**
     * Null is split off first on both paths, so only a non-null Boolean ever reaches w or
     * setBoolean.
     */
    @Override
    public final void realmSet$active(Boolean value) {
        if (proxyState.a) {
            if (!proxyState.b_2) {
                return;
            }
            final Row row = (Row) proxyState.c_2;
            if (value == null) {
                row.getTable().B(columnInfo.activeIndex, row.getObjectKey());
            } else {
                // w plays the role for Boolean that C plays for strings and x for dates on the
                // Table path.
                row.getTable().w(columnInfo.activeIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((d) proxyState.d).d();
        if (value == null) {
            ((Row) proxyState.c_2).setNull(columnInfo.activeIndex);
            return;
        }
        ((Row) proxyState.c_2).setBoolean(columnInfo.activeIndex, value);
    }

    @Override
    public final String realmGet$districtName() {
        ((d) proxyState.d).d();
        return ((Row) proxyState.c_2).getString(columnInfo.districtNameIndex);
    }

    @Override
    public final void realmSet$districtName(String value) {
        if (proxyState.a) {
            if (!proxyState.b_2) {
                return;
            }
            final Row row = (Row) proxyState.c_2;
            if (value == null) {
                row.getTable().B(columnInfo.districtNameIndex, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.districtNameIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((d) proxyState.d).d();
        if (value == null) {
            ((Row) proxyState.c_2).setNull(columnInfo.districtNameIndex);
            return;
        }
        ((Row) proxyState.c_2).setString(columnInfo.districtNameIndex, value);
    }

    @Override
    public final String realmGet$cityName() {
        ((d) proxyState.d).d();
        return ((Row) proxyState.c_2).getString(columnInfo.cityNameIndex);
    }

    @Override
    public final void realmSet$cityName(String value) {
        if (proxyState.a) {
            if (!proxyState.b_2) {
                return;
            }
            final Row row = (Row) proxyState.c_2;
            if (value == null) {
                row.getTable().B(columnInfo.cityNameIndex, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.cityNameIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((d) proxyState.d).d();
        if (value == null) {
            ((Row) proxyState.c_2).setNull(columnInfo.cityNameIndex);
            return;
        }
        ((Row) proxyState.c_2).setString(columnInfo.cityNameIndex, value);
    }

    @Override
    public final String realmGet$countryName() {
        ((d) proxyState.d).d();
        return ((Row) proxyState.c_2).getString(columnInfo.countryNameIndex);
    }

    /**
     * countryName is the last column in the schema and in createColumnInfo, and toString prints it
     * last, through EventLogger.concat.
     */
    @Override
    public final void realmSet$countryName(String value) {
        if (proxyState.a) {
            if (!proxyState.b_2) {
                return;
            }
            final Row row = (Row) proxyState.c_2;
            if (value == null) {
                row.getTable().B(columnInfo.countryNameIndex, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.countryNameIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((d) proxyState.d).d();
        if (value == null) {
            ((Row) proxyState.c_2).setNull(columnInfo.countryNameIndex);
            return;
        }
        ((Row) proxyState.c_2).setString(columnInfo.countryNameIndex, value);
    }

    /**
     * Copies a Contact into realm or returns an existing copy. An object already managed under the
     * same realm path comes back as it is. The cache maps each source object to its copy, so a
     * graph that reaches the same object twice copies it once. With update true, an existing row
     * with the same id is rewritten. Otherwise a new row is inserted.
     */
    public static com.belrito.base.model.Contact copyOrUpdate(Realm realm, ContactColumnInfo columnInfo, com.belrito.base.model.Contact object, boolean update, HashMap cache, Set flags) {
        // Frozen objects, proxies whose state has no realm, and plain Contacts skip this block and
        // go on to the cache check.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && (d) ((RealmObjectProxy) object).realmGet$proxyState().d != null) {
            final d otherRealm = (d) ((RealmObjectProxy) object).realmGet$proxyState().d;
            // For an object managed by a realm whose b_2 differs, nothing is written and
            // IllegalArgumentException is thrown.
            if (otherRealm.b_2 != realm.b_2) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // With the same path, the original object is returned and is not put in the cache.
            if (otherRealm.c.c.equals(realm.c.c)) {
                return object;
            }
        }
        // The context is fetched once here and is used only on the update path. The insert path
        // fetches it again at its own construction site.
        final c objectContext = (c) d.h.get();
        // A source already copied in this call tree returns its earlier copy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            // A cached copy is returned as it is, and its columns are not written again.
            return (com.belrito.base.model.Contact) cachedRealmObject;
        }

        // realmObject stays null unless an existing row is found, and only the update branch
        // returns it.
        com.belrito.base.model.Contact realmObject = null;
        // canUpdate starts as update and drops to false when no row has this id, which turns the
        // call into an insert.
        boolean canUpdate = update;
        // Example: with update true and a source whose id is "42", a row with id "42" gives a
        // rowIndex other than -1 and the update branch, while no such row gives -1, sets canUpdate
        // to false, and inserts a new row.
        if (canUpdate) {
            // Look up an existing row by primary key
            Table table = realm.i.f(com.belrito.base.model.Contact.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id searches for the first row whose id is null.
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(table.a, pkColumnIndex);
            } else {
                // Only the first row found for this id is used.
                rowIndex = Table.nativeFindFirstString(table.a, pkColumnIndex, value);
            }
            // -1 means no row matched.
            if (rowIndex != -1L) {
                try {
                    // The proxy for the found row is built and cached before its columns are
                    // rewritten. Nested copies that reach this object therefore reuse it.
                    objectContext.b(realm, table.p(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ContactRealmProxy();
                    // cache.put sits inside the try after the constructor, so the cache receives
                    // the proxy only when construction returned normally.
                    cache.put(object, realmObject);
                } finally {
                    // a() runs even if construction throws, pairing with the b(...) call above.
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        // On the update path, every column, including id and the link, goes through one
        // OsObjectBuilder, and Q() is called after the last one.
        if (canUpdate) {
            Table table = realm.i.f(com.belrito.base.model.Contact.class);
            // The flags passed in go unchanged to this builder and to the nested Location copy.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // id is added again with the value that was just used for the lookup, so the found row
            // keeps the same key.
            builder.addString(columnInfo.idIndex, object.realmGet$id());
            builder.addString(columnInfo.addressIndex, object.realmGet$address());
            builder.addString(columnInfo.districtIDIndex, object.realmGet$districtID());
            builder.addString(columnInfo.emailIndex, object.realmGet$email());
            builder.addString(columnInfo.faxIndex, object.realmGet$fax());
            builder.addString(columnInfo.phoneIndex, object.realmGet$phone());
            builder.addString(columnInfo.titleIndex, object.realmGet$title());
            builder.addString(columnInfo.applicationIdIndex, object.realmGet$applicationId());
            builder.addString(columnInfo.cityIdIndex, object.realmGet$cityId());
            builder.addString(columnInfo.countryIdIndex, object.realmGet$countryId());
            builder.addDate(columnInfo.createDateIndex, object.realmGet$createDate());

            // The source's location is read once and reused for both the cache lookup and the
            // nested copy.
            com.belrito.base.model.Location locationObj = object.realmGet$location();
            if (locationObj != null) {
                // A Location already copied in this call is linked directly. Otherwise it is
                // copied with the same cache and flags.
                com.belrito.base.model.Location cachelocation = (com.belrito.base.model.Location) cache.get(locationObj);
                if (cachelocation != null) {
                    builder.addObject(columnInfo.locationIndex, cachelocation);
                } else {
                    // The nested copy gets the same cache, so a path from that Location back to
                    // this Contact can find the proxy already cached above instead of copying it
                    // again.
                    builder.addObject(columnInfo.locationIndex, LocationRealmProxy.copyOrUpdate(realm, (LocationColumnInfo) realm.i.d(com.belrito.base.model.Location.class), locationObj, cache, flags));
                }
            } else {
                // A source without a location still adds a null for the link column, so the link
                // is part of the rewrite too.
                builder.addNull(columnInfo.locationIndex);
            }

            // On this path updateDate follows the link, as in the schema order. The insert path
            // leaves the link out and adds updateDate right after createDate.
            builder.addDate(columnInfo.updateDateIndex, object.realmGet$updateDate());
            builder.addBoolean(columnInfo.activeIndex, object.realmGet$active());
            builder.addString(columnInfo.districtNameIndex, object.realmGet$districtName());
            builder.addString(columnInfo.cityNameIndex, object.realmGet$cityName());
            builder.addString(columnInfo.countryNameIndex, object.realmGet$countryName());

            builder.Q();
            // The returned proxy is the one bound to the found row before the builder ran. The
            // builder does not produce a new one.
            return realmObject;
        } else {
            // No existing row is updated: reuse a cached copy or insert a new row
            RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(object);
            if (cachedObject != null) {
                return (com.belrito.base.model.Contact) cachedObject;
            } else {
                Table table = realm.i.f(com.belrito.base.model.Contact.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // On the insert path, the link is left out of the builder. It is set only after
                // the new proxy exists and is cached.
                builder.addString(columnInfo.idIndex, object.realmGet$id());
                builder.addString(columnInfo.addressIndex, object.realmGet$address());
                builder.addString(columnInfo.districtIDIndex, object.realmGet$districtID());
                builder.addString(columnInfo.emailIndex, object.realmGet$email());
                builder.addString(columnInfo.faxIndex, object.realmGet$fax());
                builder.addString(columnInfo.phoneIndex, object.realmGet$phone());
                builder.addString(columnInfo.titleIndex, object.realmGet$title());
                builder.addString(columnInfo.applicationIdIndex, object.realmGet$applicationId());
                builder.addString(columnInfo.cityIdIndex, object.realmGet$cityId());
                builder.addString(columnInfo.countryIdIndex, object.realmGet$countryId());
                builder.addDate(columnInfo.createDateIndex, object.realmGet$createDate());
                builder.addDate(columnInfo.updateDateIndex, object.realmGet$updateDate());
                builder.addBoolean(columnInfo.activeIndex, object.realmGet$active());
                builder.addString(columnInfo.districtNameIndex, object.realmGet$districtName());
                builder.addString(columnInfo.cityNameIndex, object.realmGet$cityName());
                builder.addString(columnInfo.countryNameIndex, object.realmGet$countryName());

                // P() yields the new row, and the proxy for it is built from the shared context
                // right after.
                UncheckedRow row = builder.P();
                // The context is fetched again here, so the insert path does not depend on
                // objectContext from the top of the method.
                final c context = (c) d.h.get();
                // The schema is kept in a local because it is used again for the Location column
                // info below.
                ImmutableRealmSchema schema = realm.i;
                context.b(realm, row, schema.d(com.belrito.base.model.Contact.class), false, Collections.<String> emptyList());
                ContactRealmProxy realmObjectCopy = new ContactRealmProxy();
                context.a();
                // The copy is cached before the Location is copied. A path that leads back to this
                // Contact then links to this new row instead of inserting another.
                cache.put(object, realmObjectCopy);

                com.belrito.base.model.Location locationObj = object.realmGet$location();
                // These links go through the new proxy's own realmSet$location, so the flag checks
                // of whichever path its proxyState.a selects also apply here.
                if (locationObj == null) {
                    // The link is nulled explicitly when the source has none.
                    realmObjectCopy.realmSet$location(null);
                } else {
                    com.belrito.base.model.Location cachelocation = (com.belrito.base.model.Location) cache.get(locationObj);
                    if (cachelocation != null) {
                        realmObjectCopy.realmSet$location(cachelocation);
                    } else {
                        // As on the update path, a Location that is not cached is copied with the
                        // shared cache and flags before it is linked.
                        realmObjectCopy.realmSet$location(LocationRealmProxy.copyOrUpdate(realm, (LocationColumnInfo) schema.d(com.belrito.base.model.Location.class), locationObj, cache, flags));
                    }
                }
                // The returned proxy is the instance placed in the cache, so later lookups of the
                // same source get this exact object.
                return realmObjectCopy;
            }
        }
    }

    /**
     * Resolves each column index by name in the "Contact" schema. The 17 must match the field
     * count in the static block.
     */
    public static ContactColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        ContactColumnInfo columnInfo = new ContactColumnInfo(17, true);
        // The "Contact" name here has to match the name given to m_2 in the static block.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Contact");
        // a(...) receives each name twice and the object schema. Its result is kept in the field
        // that every accessor and copyOrUpdate use as that column's key.
        columnInfo.idIndex = columnInfo.a("id", "id", objectSchemaInfo);
        columnInfo.addressIndex = columnInfo.a("address", "address", objectSchemaInfo);
        columnInfo.districtIDIndex = columnInfo.a("districtID", "districtID", objectSchemaInfo);
        columnInfo.emailIndex = columnInfo.a("email", "email", objectSchemaInfo);
        columnInfo.faxIndex = columnInfo.a("fax", "fax", objectSchemaInfo);
        columnInfo.phoneIndex = columnInfo.a("phone", "phone", objectSchemaInfo);
        columnInfo.titleIndex = columnInfo.a("title", "title", objectSchemaInfo);
        columnInfo.applicationIdIndex = columnInfo.a("applicationId", "applicationId", objectSchemaInfo);
        columnInfo.cityIdIndex = columnInfo.a("cityId", "cityId", objectSchemaInfo);
        columnInfo.countryIdIndex = columnInfo.a("countryId", "countryId", objectSchemaInfo);
        columnInfo.createDateIndex = columnInfo.a("createDate", "createDate", objectSchemaInfo);
        // locationIndex is resolved the same way as the plain columns, even though location is a
        // link.
        columnInfo.locationIndex = columnInfo.a("location", "location", objectSchemaInfo);
        columnInfo.updateDateIndex = columnInfo.a("updateDate", "updateDate", objectSchemaInfo);
        columnInfo.activeIndex = columnInfo.a("active", "active", objectSchemaInfo);
        columnInfo.districtNameIndex = columnInfo.a("districtName", "districtName", objectSchemaInfo);
        columnInfo.cityNameIndex = columnInfo.a("cityName", "cityName", objectSchemaInfo);
        columnInfo.countryNameIndex = columnInfo.a("countryName", "countryName", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the field itself, not a copy, so callers share this proxy's state. It is null until
     * realm$injectObjectContext has run.
     */
    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String toString() {
        // When RealmObject.isValid returns false, the method stops before any getter runs and gives "Invalid
        // object".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field prints as {name:value}, separated by commas. A row with only id "7" set
        // starts "Contact = proxy[{id:7},{address:null},...".
        StringBuilder stringBuilder = new StringBuilder("Contact = proxy[");
        stringBuilder.append("{id:");
        // Each getter runs twice, once for the null test and once for the value, so every field
        // costs two row reads and two d() calls.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{districtID:");
        stringBuilder.append(realmGet$districtID() != null ? realmGet$districtID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fax:");
        stringBuilder.append(realmGet$fax() != null ? realmGet$fax() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applicationId:");
        stringBuilder.append(realmGet$applicationId() != null ? realmGet$applicationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityId:");
        stringBuilder.append(realmGet$cityId() != null ? realmGet$cityId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryId:");
        stringBuilder.append(realmGet$countryId() != null ? realmGet$countryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        // The cast to Object gives both branches of the ternary one type, so append(Object) prints
        // the Date through its toString.
        stringBuilder.append(realmGet$createDate() != null ? (Object) realmGet$createDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        // For a set link, only the text "Location" is printed, not the linked object's fields.
        stringBuilder.append(realmGet$location() != null ? "Location" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(realmGet$updateDate() != null ? (Object) realmGet$updateDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        // A set flag prints as {active:true} or {active:false}, and a null cell prints the text
        // null.
        stringBuilder.append(realmGet$active() != null ? (Object) realmGet$active() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{districtName:");
        stringBuilder.append(realmGet$districtName() != null ? realmGet$districtName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityName:");
        stringBuilder.append(realmGet$cityName() != null ? realmGet$cityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryName:");
        // The last value and the closing "}]" are passed with the builder to EventLogger.concat.
        return EventLogger.concat(stringBuilder, realmGet$countryName() != null ? realmGet$countryName() : "null", "}]");
    }

    @Override
    public final int hashCode() {
        // The hash uses the realm path, the table name and the object key, all of which equals
        // also compares, so equal proxies hash alike. Version and B() are checked only in equals,
        // which keeps that rule intact.
        String realmName = ((d) proxyState.d).c.c;
        String tableName = ((Row) proxyState.c_2).getTable().n();
        long rowIndex = ((Row) proxyState.c_2).getObjectKey();

        // With a null path, a null table name and key 0, the steps give 17, 527, 16337, then
        // 506447.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5. Key 4294967297 (2^32 + 1) XORs with 1
        // to 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means only ContactRealmProxy proxies can be equal. A plain Contact never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ContactRealmProxy aContact = (ContactRealmProxy) o;

        // Both proxies' states are read without null checks, so both must have been injected
        // before equals is called.
        d realm = (d) proxyState.d;
        d otherRealm = (d) aContact.proxyState.d;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        // The path comparison is null-safe, and two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // B() must give the same result on both realms.
        if (realm.B() != otherRealm.B()) return false;
        // The same row seen at two different versions counts as unequal, even though both hash the
        // same.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = ((Row) proxyState.c_2).getTable().n();
        String otherTableName = ((Row) aContact.proxyState.c_2).getTable().n();
        // The table name comparison is null-safe in the same way as the path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Within one table, rows are finally told apart by object key.
        if (((Row) proxyState.c_2).getObjectKey() != ((Row) aContact.proxyState.c_2).getObjectKey()) return false;

        // Reached only when path, B(), version, table name and object key all match.
        return true;
    }

}
