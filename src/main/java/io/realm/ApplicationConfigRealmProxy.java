/*
 * Backs a managed ApplicationConfig with one Realm table row. The static block builds the object
 * schema from 56 property names, createColumnInfo resolves each name to a column key in
 * ApplicationConfigColumnInfo, and realm$injectObjectContext binds a new proxy to its realm, row
 * and keys through the thread-local object context, which must be filled before the constructor
 * runs. Getters check the realm and read the row by key; setters have one path while the object is
 * under construction and one after. copyOrUpdate turns a source into a managed row through a
 * shared cache, createDetachedCopy builds an unmanaged copy, and toString prints a flat summary.
 */
package io.realm;

import io.realm.internal.CacheData;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import com.google.android.gms.common.internal.a_2;
import com.google.firebase.messaging.m_2;
import com.belrito.base.model.ApplicationConfig;
import com.belrito.base.model.ApplicationMessage;
import com.belrito.base.model.AutomatedDiscountCode;
import com.belrito.base.model.CartWidget;
import com.belrito.base.model.ClearCache;
import com.belrito.base.model.ForceUpdate;
import com.belrito.base.model.InstalmentConfig;
import com.belrito.base.model.MarketPermission;
import com.belrito.base.model.Notification;
import com.belrito.base.model.PaymentOption;
import com.belrito.base.model.PushOptInConfig;
import com.belrito.base.model.SizeGuide;

import proxystate.ObjectProxyState;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Managed Realm proxy of {@link ApplicationConfig}.
 */
public final class ApplicationConfigRealmProxy extends ApplicationConfig implements RealmObjectProxy {

    /**
     * Object schema for ApplicationConfig, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys looked up by createColumnInfo. Every getter and setter indexes the row through
     * these fields.
     */
    public ApplicationConfigColumnInfo j0;
    /**
     * Null until realm$injectObjectContext runs. Every accessor dereferences it.
     */
    public ObjectProxyState k0;
    /**
     * The five RealmList fields cache the list wrappers. Each is created on its first read and
     * reused afterwards, and this class assigns them only in their getters.
     */
    public RealmList<ApplicationMessage> messageListRealmList;
    public RealmList<AutomatedDiscountCode> automatedDiscountCodesRealmList;
    public RealmList<PaymentOption> paymentOptionsRealmList;
    public RealmList<Notification> notificationListRealmList;
    /**
     * Unlike the other four, this caches a value list of plain strings opened with getValueList,
     * not a model list opened with getModelList.
     */
    public RealmList<String> searchPageCollectionsRealmList;

    static {
        // 56 is the property count: keys e to z are 22, A to Z are 26, and a0 to h0 are 8, which
        // gives 56. createColumnInfo passes the same number to ApplicationConfigColumnInfo, and
        // adding a property means changing both.
        m_2 schemaBuilder = new m_2("ApplicationConfig", 56);
        // Each field type is taken once into a local and reused for every property of that type;
        // the type a property is registered with here must match the getter and setter pair that
        // reads and writes it below.
        RealmFieldType stringType = RealmFieldType.STRING;
        // applicationId is the only property flagged true in the third argument, and the setter
        // below treats it as the primary key.
        schemaBuilder.b("applicationId", stringType, true, false);
        // Every string property after applicationId passes false in both flag positions, so it is
        // never the key and, like applicationName, is read and written as a nullable String.
        schemaBuilder.b("applicationName", stringType, false, false);
        // The seven object links all use this type and name their target by schema name; their
        // getters test isNullLink before following the link, and their setters accept null to
        // clear it.
        RealmFieldType objectType = RealmFieldType.OBJECT;
        // Object links name their target class by its schema name, here "ClearCache".
        schemaBuilder.a("clearCacheAndroid", objectType, "ClearCache");
        schemaBuilder.a("forceUpdateAndroid", objectType, "ForceUpdate");
        // messageList, automatedDiscountCodes, paymentOptions and notificationList are the four
        // LIST properties; each is opened with getModelList on its own column and cached in its
        // own RealmList field.
        RealmFieldType listType = RealmFieldType.LIST;
        schemaBuilder.a("messageList", listType, "ApplicationMessage");
        schemaBuilder.b("androidShareLink", stringType, false, false);
        schemaBuilder.a("automatedDiscountCodes", listType, "AutomatedDiscountCode");
        schemaBuilder.b("logoUrl", stringType, false, false);
        // Booleans registered with false in the last position, such as enableGuestOrder and
        // discountEnabled below, get boxed Boolean accessors that return null for a null column.
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        schemaBuilder.b("enableGuestOrder", booleanType, false, false);
        schemaBuilder.b("discountEnabled", booleanType, false, false);
        schemaBuilder.b("cartDiscountMessage", stringType, false, false);
        schemaBuilder.b("launchScreenUrl", stringType, false, false);
        // abandonChartMessageFrequency, pageSize, scrollHeight, significantdigit and imageMaxWidth
        // share INTEGER; the first is read as a full Long, scrollHeight as a primitive long, and
        // the other three narrowed to Integer.
        RealmFieldType integerType = RealmFieldType.INTEGER;
        schemaBuilder.b("abandonChartMessageFrequency", integerType, false, false);
        schemaBuilder.b("chatEnabled", booleanType, false, false);
        schemaBuilder.b("nativeCheckout", booleanType, false, false);
        schemaBuilder.b("paymentWebViewScrollTo", stringType, false, false);
        schemaBuilder.b("storeLogoUrl", stringType, false, false);
        schemaBuilder.b("pageSize", integerType, false, false);
        schemaBuilder.b("googlePayActive", booleanType, false, false);
        // scrollHeight, hideOrderNote, pdpArEnabled, disableCollectionsOnSearchPage,
        // accountDeletionEnabled, paypalExternalBrowserEnabled and disableWishList are the
        // properties flagged true in the last argument. They are also exactly the ones whose
        // accessors use primitive long or boolean and skip the null check.
        schemaBuilder.b("scrollHeight", integerType, false, true);
        schemaBuilder.b("deeplinkActivated", booleanType, false, false);
        schemaBuilder.b("shareHost", stringType, false, false);
        schemaBuilder.b("shopifyMultiCurrencyEnabled", booleanType, false, false);
        schemaBuilder.b("translateLanguage", stringType, false, false);
        schemaBuilder.b("storeLanguage", stringType, false, false);
        schemaBuilder.b("isNeedTranslate", booleanType, false, false);
        schemaBuilder.b("billingActivated", booleanType, false, false);
        schemaBuilder.b("trialEnded", booleanType, false, false);
        schemaBuilder.b("orderRedirectDisabled", booleanType, false, false);
        schemaBuilder.b("storePickUpEnabled", booleanType, false, false);
        schemaBuilder.a("sizeGuide", objectType, "SizeGuide");
        schemaBuilder.b("enableDebug", booleanType, false, false);
        schemaBuilder.b("shopifyWebCheckoutEnabled", booleanType, false, false);
        schemaBuilder.b("significantdigit", integerType, false, false);
        schemaBuilder.b("disableBackInStock", booleanType, false, false);
        schemaBuilder.b("imageMaxWidth", integerType, false, false);
        schemaBuilder.b("loginImageUrl", stringType, false, false);
        schemaBuilder.b("signUpImageUrl", stringType, false, false);
        schemaBuilder.b("webViewToNative", booleanType, false, false);
        // paymentOptions and notificationList are the last two model lists, resolved to column
        // keys R and S.
        schemaBuilder.a("paymentOptions", listType, "PaymentOption");
        schemaBuilder.a("notificationList", listType, "Notification");
        // marketPermissions and instalmentConfig are object links at keys T and U; copyOrUpdate
        // copies the first without an update flag and the second with one.
        schemaBuilder.a("marketPermissions", objectType, "MarketPermission");
        schemaBuilder.a("instalmentConfig", objectType, "InstalmentConfig");
        schemaBuilder.b("hideOrderNote", booleanType, false, true);
        schemaBuilder.b("loginRequired", booleanType, false, false);
        schemaBuilder.b("signupDisabled", booleanType, false, false);
        schemaBuilder.b("pdpRecentlyViewEnabled", booleanType, false, false);
        schemaBuilder.b("barcodeSearchEnabled", booleanType, false, false);
        schemaBuilder.b("pdpArEnabled", booleanType, false, true);
        // cartWidget and pushOptInConfig, at keys b0 and c0, are the last two object links
        // registered.
        schemaBuilder.a("cartWidget", objectType, "CartWidget");
        schemaBuilder.a("pushOptInConfig", objectType, "PushOptInConfig");
        schemaBuilder.b("disableCollectionsOnSearchPage", booleanType, false, true);
        // searchPageCollections is a list of plain strings, declared with STRING_LIST rather than
        // as a link list.
        schemaBuilder.c("searchPageCollections", RealmFieldType.STRING_LIST);
        // The last three properties are primitive booleans at keys f0, g0 and h0, with no null
        // branch in their accessors.
        schemaBuilder.b("accountDeletionEnabled", booleanType, false, true);
        schemaBuilder.b("paypalExternalBrowserEnabled", booleanType, false, true);
        schemaBuilder.b("disableWishList", booleanType, false, true);
        // The value returned here is kept in expectedObjectSchemaInfo; the builder is a local of
        // this block, so nothing can add to it afterwards.
        expectedObjectSchemaInfo = schemaBuilder.d();
    }

    /**
     * k0 is dereferenced here, so the proxy state must already exist when this body runs, or the
     * line throws NullPointerException. After this call underConstruction no longer routes setters
     * through their construction branch.
     */
    public ApplicationConfigRealmProxy() {
        k0.setConstructionFinished();
    }

    /**
     * Binds this proxy to its realm, row and column info, taken from the thread-local
     * BaseRealm.objectContext. A proxy therefore has to be created while that context describes
     * its row, as copyOrUpdate does between filling and resetting it.
     */
    @Override
    public final void realm$injectObjectContext() {
        // A second call does nothing, so state that is already bound is never replaced.
        if (k0 != null) {
            return;
        }
        // BaseRealm.objectContext is a ThreadLocal, so the proxy must be created on the thread
        // that filled the context, as copyOrUpdate does around each new
        // ApplicationConfigRealmProxy().
        c context = (c) BaseRealm.objectContext.get();
        // j0 holds the column keys that every accessor below reads from.
        this.j0 = (ApplicationConfigColumnInfo) context.c;
        // Each proxy gets its own ObjectProxyState, so the construction flags of one proxy never
        // carry over to another bound to the same row.
        ObjectProxyState state = new ObjectProxyState();
        this.k0 = state;
        state.realm = context.a;
        // This is the Row every accessor casts k0.row to; in copyOrUpdate it is either the row
        // found by applicationId or the row just created.
        state.row = context.b;
        // While the object is under construction, setters write only when acceptDefaultValue is
        // true, and object and list setters also skip names listed in excludeFields.
        state.acceptDefaultValue = context.d;
        state.excludeFields = context.e;
    }

    /**
     * Reads the applicationId key string from column e; a row stored with a null key returns null
     * here, the case copyOrUpdate searches for with nativeFindFirstNull.
     */
    @Override
    public final String realmGet$applicationId() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getString(j0.e);
    }

    /**
     * The key column is filled by the builder in copyOrUpdate before the proxy exists. This setter therefore
     * writes nothing even while the object is under construction, and it only throws once
     * construction is finished.
     */
    @Override
    public final void realmSet$applicationId(String value) {
        if (!k0.underConstruction) {
            // The primary key can only be written while the object is being created.
            throw a_2.g((BaseRealm) k0.realm,
                    "Primary key field 'applicationId' cannot be changed after object was created.");
        }
    }

    /**
     * String getters such as this one hand back the stored value unchanged, null included;
     * toString later prints a null as the text null.
     */
    @Override
    public final String realmGet$applicationName() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getString(j0.f);
    }

    /**
     * During construction the value is dropped unless acceptDefaultValue is set. When it is set,
     * the write goes to the table by object key and skips checkIfValid. After construction the
     * realm is checked first, and null is written as an explicit null.
     */
    @Override
    public final void realmSet$applicationName(String value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.f, row.getObjectKey());
            } else {
                row.getTable().C(j0.f, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        // Only a null reference takes this branch, so an empty string is stored as an empty string
        // and stays distinct from null.
        if (value == null) {
            ((Row) k0.row).setNull(j0.f);
        } else {
            ((Row) k0.row).setString(j0.f, value);
        }
    }

    /**
     * Returns null when the link is empty. Otherwise it looks up the linked row through the realm
     * on every call; links, unlike the lists, are not cached on the proxy.
     */
    @Override
    public final ClearCache realmGet$clearCacheAndroid() {
        ((BaseRealm) k0.realm).checkIfValid();
        // isNullLink is tested first, so getLink and the realm lookup run only for a link that is
        // set.
        if (((Row) k0.row).isNullLink(j0.g)) {
            return null;
        }
        return (ClearCache) ((BaseRealm) k0.realm).j(ClearCache.class, ((Row) k0.row).getLink(j0.g), Collections.emptyList());
    }

    /**
     * Sets the clearCacheAndroid link. During construction the value is ignored unless defaults
     * are accepted and the name is not in excludeFields. A plain object is first copied into the
     * realm with realm.copyToRealm. Null clears the link.
     */
    @Override
    public final void realmSet$clearCacheAndroid(ClearCache value) {
        // The cast to Realm happens on both paths, so the proxy's realm has to be a Realm or this
        // line throws ClassCastException, even when no copy is needed.
        BaseRealm baseRealm = (BaseRealm) k0.realm;
        Realm realm = (Realm) baseRealm;
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            // The name must match the schema property exactly, or the exclusion is missed.
            if (((List) k0.excludeFields).contains("clearCacheAndroid")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                // Converting first means only proxies reach the object key lookup below, which
                // casts to RealmObjectProxy.
                value = (ClearCache) realm.copyToRealm(value);
            }
            // From here on value is either null or a RealmObjectProxy, because any plain object
            // was replaced by its managed copy just above.
            Row row = (Row) k0.row;
            if (value == null) {
                // A null link is cleared on the row itself even during construction, whereas a
                // non-null link is written through the row's table by object key.
                row.nullifyLink(j0.g);
                return;
            }
            // The target is checked against this proxy's state before its object key is used.
            k0.checkValidObject(value);
            // The link is stored as the target row's object key, so the target must already have a
            // row.
            row.getTable().z(j0.g, row.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
            return;
        }
        // After construction a plain unmanaged value is not converted. It goes straight to
        // checkValidObject.
        baseRealm.checkIfValid();
        if (value == null) {
            ((Row) k0.row).nullifyLink(j0.g);
            return;
        }
        k0.checkValidObject(value);
        ((Row) k0.row).setLink(j0.g, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
    }

    /**
     * Same as realmGet$clearCacheAndroid for the forceUpdateAndroid link at key h: null when the
     * link is empty, otherwise the linked ForceUpdate looked up through the realm on each call.
     */
    @Override
    public final ForceUpdate realmGet$forceUpdateAndroid() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNullLink(j0.h)) {
            return null;
        }
        return (ForceUpdate) ((BaseRealm) k0.realm).j(ForceUpdate.class, ((Row) k0.row).getLink(j0.h), Collections.emptyList());
    }

    /**
     * Same contract as realmSet$clearCacheAndroid for forceUpdateAndroid at key h: skipped during
     * construction unless defaults are accepted and the name is not excluded, a plain object
     * copied in with copyToRealm first, null clearing the link.
     */
    @Override
    public final void realmSet$forceUpdateAndroid(ForceUpdate value) {
        BaseRealm baseRealm = (BaseRealm) k0.realm;
        Realm realm = (Realm) baseRealm;
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            if (((List) k0.excludeFields).contains("forceUpdateAndroid")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = (ForceUpdate) realm.copyToRealm(value);
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.nullifyLink(j0.h);
                return;
            }
            k0.checkValidObject(value);
            row.getTable().z(j0.h, row.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
            return;
        }
        baseRealm.checkIfValid();
        if (value == null) {
            ((Row) k0.row).nullifyLink(j0.h);
            return;
        }
        k0.checkValidObject(value);
        ((Row) k0.row).setLink(j0.h, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
    }

    /**
     * The wrapper is bound to the native list the first time it is read, so later reads return the
     * same instance.
     */
    @Override
    public final RealmList<ApplicationMessage> realmGet$messageList() {
        ((BaseRealm) k0.realm).checkIfValid();
        // use the cached value if available
        if (messageListRealmList != null) {
            return messageListRealmList;
        } else {
            OsList osList = ((Row) k0.row).getModelList(j0.i);
            // The wrapper is typed with ApplicationMessage.class, so elements read back through it
            // come out as ApplicationMessage objects.
            messageListRealmList = new RealmList((BaseRealm) k0.realm, osList, ApplicationMessage.class);
            return messageListRealmList;
        }
    }

    /**
     * Replaces the contents of messageList. During construction it is skipped unless defaults are
     * accepted and the name is not excluded. An unmanaged list is rebuilt first: each plain item
     * is copied in with realm.copyToRealmOrUpdate, while nulls and proxies are kept as they are.
     */
    @Override
    public final void realmSet$messageList(RealmList<ApplicationMessage> value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            if (((List) k0.excludeFields).contains("messageList")) {
                return;
            }
            // A list that is already managed skips this rebuild, and its items go straight to
            // checkValidObject and the proxy casts below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) (BaseRealm) k0.realm;
                final RealmList<ApplicationMessage> original = value;
                value = new RealmList<ApplicationMessage>();
                for (ApplicationMessage item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        // copyToRealmOrUpdate is used for plain messages, unlike the copyToRealm
                        // of the link setters, so a plain item whose primary key already has a row
                        // updates that row instead of adding one.
                        value.add((ApplicationMessage) realm.copyToRealmOrUpdate(item));
                    } else {
                        // Nulls and existing proxies are added unchanged, so the rebuilt list
                        // keeps the source's size and order.
                        value.add(item);
                    }
                }
            }
        }

        ((BaseRealm) k0.realm).checkIfValid();
        // The write goes through a model list fetched again for key i, not through the wrapper
        // cached by realmGet$messageList.
        OsList links = ((Row) k0.row).getModelList(j0.i);
        // A list of the same size is overwritten position by position. Any other size, or null,
        // clears the list and appends. For example, stored 3 and given 3 gives three in-place
        // writes, while stored 3 and given 2 clears and appends 2.
        if (value != null && value.size() == links.size()) {
            // Update entire list
            int objects = value.size();
            // i is advanced only by the value a_2.e returns, so each call has to return a larger
            // index or the loop never ends.
            for (int i = 0; i < objects; ) {
                // Each position is written with the element the caller placed at that index, so
                // stored order follows the argument's order.
                ApplicationMessage linkedObject = value.get(i);
                // Every element must pass checkValidObject before it is written.
                k0.checkValidObject(linkedObject);
                i = a_2.e((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, links, i, i, 1);
            }
        } else {
            // Delete all entries and re-create them
            links.removeAll();
            // Passing null leaves the list empty, not unchanged.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                // After removeAll, elements are appended in the argument's order, so stored 3 and
                // given [X, Y] ends as exactly [X, Y].
                ApplicationMessage linkedObject = value.get(i);
                k0.checkValidObject(linkedObject);
                // Same rule as above: only a_2.d's return value moves i forward.
                i = a_2.d((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, links, i, 1);
            }
        }
    }

    /**
     * Reads androidShareLink at key j; null comes back as null and an empty string as an empty
     * string, and toString prints the value or the text null.
     */
    @Override
    public final String realmGet$androidShareLink() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getString(j0.j);
    }

    /**
     * Same write pattern as realmSet$applicationName, on key j; during construction without
     * acceptDefaultValue the value is dropped with no error, so the column keeps what it already
     * held.
     */
    @Override
    public final void realmSet$androidShareLink(String value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.j, row.getObjectKey());
            } else {
                row.getTable().C(j0.j, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.j);
        } else {
            ((Row) k0.row).setString(j0.j, value);
        }
    }

    /**
     * Wraps the model list at key k on first read and caches it in
     * automatedDiscountCodesRealmList, as realmGet$messageList does for its own list; the cache
     * lives on this proxy only.
     */
    @Override
    public final RealmList<AutomatedDiscountCode> realmGet$automatedDiscountCodes() {
        ((BaseRealm) k0.realm).checkIfValid();
        // use the cached value if available
        if (automatedDiscountCodesRealmList != null) {
            return automatedDiscountCodesRealmList;
        } else {
            OsList osList = ((Row) k0.row).getModelList(j0.k);
            automatedDiscountCodesRealmList = new RealmList((BaseRealm) k0.realm, osList, AutomatedDiscountCode.class);
            return automatedDiscountCodesRealmList;
        }
    }

    /**
     * Same contract as realmSet$messageList, except that unmanaged items are copied in with
     * realm.copyToRealm.
     */
    @Override
    public final void realmSet$automatedDiscountCodes(RealmList<AutomatedDiscountCode> value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            if (((List) k0.excludeFields).contains("automatedDiscountCodes")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed list is written as given, so its items
            // reach checkValidObject without conversion.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) (BaseRealm) k0.realm;
                final RealmList<AutomatedDiscountCode> original = value;
                value = new RealmList<AutomatedDiscountCode>();
                for (AutomatedDiscountCode item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add((AutomatedDiscountCode) realm.copyToRealm(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        ((BaseRealm) k0.realm).checkIfValid();
        OsList links = ((Row) k0.row).getModelList(j0.k);
        // Equal sizes keep positions and are overwritten in place. Otherwise the list is rebuilt
        // from empty.
        if (value != null && value.size() == links.size()) {
            // Update entire list
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                AutomatedDiscountCode linkedObject = value.get(i);
                k0.checkValidObject(linkedObject);
                i = a_2.e((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, links, i, i, 1);
            }
        } else {
            // Delete all entries and re-create them
            links.removeAll();
            // removeAll has already run, so null here ends with an empty discount-code list rather
            // than the old one.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                AutomatedDiscountCode linkedObject = value.get(i);
                k0.checkValidObject(linkedObject);
                i = a_2.d((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, links, i, 1);
            }
        }
    }

    /**
     * Reads logoUrl at key l after the validity check, returning the stored string or null;
     * copyOrUpdate reads it the same way when a proxy is its source.
     */
    @Override
    public final String realmGet$logoUrl() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getString(j0.l);
    }

    /**
     * Writes logoUrl at key l with the same two paths as realmSet$applicationName; null takes the
     * explicit-null write on both paths, any other string is stored as given.
     */
    @Override
    public final void realmSet$logoUrl(String value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.l, row.getObjectKey());
            } else {
                row.getTable().C(j0.l, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.l);
        } else {
            ((Row) k0.row).setString(j0.l, value);
        }
    }

    /**
     * The null check comes first, so an unset value reads as null rather than as a boolean.
     */
    @Override
    public final Boolean realmGet$enableGuestOrder() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.m)) {
            return null;
        }
        // Reached only when the column is not null, so the result is TRUE or FALSE, never null.
        return ((Row) k0.row).getBoolean(j0.m);
    }

    /**
     * A null Boolean is stored as a null column value, both during and after construction.
     */
    @Override
    public final void realmSet$enableGuestOrder(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.m, row.getObjectKey());
            } else {
                row.getTable().w(j0.m, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        // Null is tested before setBoolean, whose primitive boolean parameter would throw
        // NullPointerException when unboxing a null Boolean.
        if (value == null) {
            ((Row) k0.row).setNull(j0.m);
        } else {
            ((Row) k0.row).setBoolean(j0.m, value);
        }
    }

    /**
     * Tri-state read of discountEnabled at key n: null for a null column, otherwise TRUE or FALSE;
     * a caller that unboxes it must test for null first.
     */
    @Override
    public final Boolean realmGet$discountEnabled() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.n)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.n);
    }

    /**
     * Same shape as realmSet$enableGuestOrder for discountEnabled at key n; passing null clears
     * the stored value rather than leaving it unchanged.
     */
    @Override
    public final void realmSet$discountEnabled(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.n, row.getObjectKey());
            } else {
                row.getTable().w(j0.n, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.n);
        } else {
            ((Row) k0.row).setBoolean(j0.n, value);
        }
    }

    /**
     * Reads cartDiscountMessage at key o; the validity check runs first, so a proxy whose realm
     * fails it throws before the column is read.
     */
    @Override
    public final String realmGet$cartDiscountMessage() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getString(j0.o);
    }

    /**
     * Same two paths as realmSet$applicationName for key o; after construction checkIfValid runs
     * before either write, so a failing check leaves the column as it was.
     */
    @Override
    public final void realmSet$cartDiscountMessage(String value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.o, row.getObjectKey());
            } else {
                row.getTable().C(j0.o, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.o);
        } else {
            ((Row) k0.row).setString(j0.o, value);
        }
    }

    /**
     * Reads launchScreenUrl at key p and returns it as stored, null included, with no trimming or
     * defaulting.
     */
    @Override
    public final String realmGet$launchScreenUrl() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getString(j0.p);
    }

    /**
     * String setter for key p: during construction it writes through the row's table by object
     * key, afterwards through the row's own setString or setNull, each only after its own guard.
     */
    @Override
    public final void realmSet$launchScreenUrl(String value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.p, row.getObjectKey());
            } else {
                row.getTable().C(j0.p, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.p);
        } else {
            ((Row) k0.row).setString(j0.p, value);
        }
    }

    /**
     * The one INTEGER property exposed as a full Long, with no narrowing: a stored 4294967297
     * reads back as 4294967297 here, while the pageSize getter would read that value as 1.
     */
    @Override
    public final Long realmGet$abandonChartMessageFrequency() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.q)) {
            return null;
        }
        return ((Row) k0.row).getLong(j0.q);
    }

    /**
     * abandonChartMessageFrequency is stored as a long and read back as Long with no narrowing.
     */
    @Override
    public final void realmSet$abandonChartMessageFrequency(Long value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.q, row.getObjectKey());
            } else {
                row.getTable().A(j0.q, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        // Null is tested before setLong, whose primitive long parameter would throw
        // NullPointerException when unboxing a null Long.
        if (value == null) {
            ((Row) k0.row).setNull(j0.q);
        } else {
            ((Row) k0.row).setLong(j0.q, value);
        }
    }

    /**
     * Nullable Boolean read of chatEnabled at key r; a null column returns null rather than false,
     * and toString prints it as the text null.
     */
    @Override
    public final Boolean realmGet$chatEnabled() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.r)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.r);
    }

    /**
     * Writes chatEnabled at key r with the branches of realmSet$enableGuestOrder; a null Boolean
     * becomes a null column on both paths.
     */
    @Override
    public final void realmSet$chatEnabled(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.r, row.getObjectKey());
            } else {
                row.getTable().w(j0.r, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.r);
        } else {
            ((Row) k0.row).setBoolean(j0.r, value);
        }
    }

    /**
     * Reads nativeCheckout at key s as a nullable Boolean; an unset value arrives as null, so
     * callers that unbox it must test for null first.
     */
    @Override
    public final Boolean realmGet$nativeCheckout() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.s)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.s);
    }

    /**
     * Writes nativeCheckout at key s; during construction the value is kept only when
     * acceptDefaultValue is set, and afterwards the realm is checked before the write.
     */
    @Override
    public final void realmSet$nativeCheckout(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.s, row.getObjectKey());
            } else {
                row.getTable().w(j0.s, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.s);
        } else {
            ((Row) k0.row).setBoolean(j0.s, value);
        }
    }

    /**
     * Reads paymentWebViewScrollTo at key t, passing the stored string through unchanged, null
     * included.
     */
    @Override
    public final String realmGet$paymentWebViewScrollTo() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getString(j0.t);
    }

    /**
     * String setter for key t following realmSet$applicationName: null is written as an explicit
     * null, and any other string, empty included, is written as given.
     */
    @Override
    public final void realmSet$paymentWebViewScrollTo(String value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.t, row.getObjectKey());
            } else {
                row.getTable().C(j0.t, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.t);
        } else {
            ((Row) k0.row).setString(j0.t, value);
        }
    }

    /**
     * Reads storeLogoUrl at key u after checkIfValid; null when the column is null.
     */
    @Override
    public final String realmGet$storeLogoUrl() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getString(j0.u);
    }

    /**
     * Writes storeLogoUrl at key u; while under construction and without acceptDefaultValue the
     * call returns before touching the row.
     */
    @Override
    public final void realmSet$storeLogoUrl(String value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.u, row.getObjectKey());
            } else {
                row.getTable().C(j0.u, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.u);
        } else {
            ((Row) k0.row).setString(j0.u, value);
        }
    }

    /**
     * Nullable Integer read of pageSize at key v; null means the column itself is null, not zero,
     * so callers must not unbox it blindly.
     */
    @Override
    public final Integer realmGet$pageSize() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.v)) {
            return null;
        }
        // The stored long is narrowed to int. For example, 4294967297 reads as 1, because only the
        // low 32 bits are kept.
        return (int) ((Row) k0.row).getLong(j0.v);
    }

    /**
     * The setter writes value.intValue(), so values written through this proxy always fit the int
     * read above.
     */
    @Override
    public final void realmSet$pageSize(Integer value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.v, row.getObjectKey());
            } else {
                row.getTable().A(j0.v, row.getObjectKey(), value.intValue());
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        // The null test must come before intValue, which would throw NullPointerException on a
        // null Integer.
        if (value == null) {
            ((Row) k0.row).setNull(j0.v);
        } else {
            ((Row) k0.row).setLong(j0.v, value.intValue());
        }
    }

    /**
     * Reads googlePayActive at key w with three possible outcomes: null, TRUE or FALSE.
     */
    @Override
    public final Boolean realmGet$googlePayActive() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.w)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.w);
    }

    /**
     * Writes googlePayActive at key w, storing a null Boolean as a null column on both the
     * construction and the finished path.
     */
    @Override
    public final void realmSet$googlePayActive(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.w, row.getObjectKey());
            } else {
                row.getTable().w(j0.w, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.w);
        } else {
            ((Row) k0.row).setBoolean(j0.w, value);
        }
    }

    /**
     * Primitive getter with no null check. Its schema flag differs from the nullable integers.
     */
    @Override
    public final long realmGet$scrollHeight() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getLong(j0.x);
    }

    /**
     * Takes a primitive long, so this column is never written as null here.
     */
    @Override
    public final void realmSet$scrollHeight(long value) {
        // Unlike the boxed setters there is one write per path and no null branch: a table write
        // by object key during construction, setLong afterwards.
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            row.getTable().A(j0.x, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        ((Row) k0.row).setLong(j0.x, value);
    }

    /**
     * Reads deeplinkActivated at key y as a nullable Boolean, testing isNull before getBoolean so
     * a null column never reaches the boolean read.
     */
    @Override
    public final Boolean realmGet$deeplinkActivated() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.y)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.y);
    }

    /**
     * Same branches as realmSet$enableGuestOrder for deeplinkActivated at key y; null clears the
     * column.
     */
    @Override
    public final void realmSet$deeplinkActivated(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.y, row.getObjectKey());
            } else {
                row.getTable().w(j0.y, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.y);
        } else {
            ((Row) k0.row).setBoolean(j0.y, value);
        }
    }

    /**
     * Reads shareHost at key z, returned as stored, null included.
     */
    @Override
    public final String realmGet$shareHost() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getString(j0.z);
    }

    /**
     * String setter for shareHost at key z, following realmSet$applicationName; only a null
     * reference is written as null.
     */
    @Override
    public final void realmSet$shareHost(String value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.z, row.getObjectKey());
            } else {
                row.getTable().C(j0.z, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.z);
        } else {
            ((Row) k0.row).setString(j0.z, value);
        }
    }

    /**
     * Reads shopifyMultiCurrencyEnabled at key A; a null column returns null, which toString
     * prints as the text null.
     */
    @Override
    public final Boolean realmGet$shopifyMultiCurrencyEnabled() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.A)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.A);
    }

    /**
     * Writes shopifyMultiCurrencyEnabled at key A; during construction a false acceptDefaultValue
     * drops the value silently, and afterwards null clears the column.
     */
    @Override
    public final void realmSet$shopifyMultiCurrencyEnabled(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.A, row.getObjectKey());
            } else {
                row.getTable().w(j0.A, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.A);
        } else {
            ((Row) k0.row).setBoolean(j0.A, value);
        }
    }

    /**
     * Reads translateLanguage at key B and returns the stored string or null.
     */
    @Override
    public final String realmGet$translateLanguage() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getString(j0.B);
    }

    /**
     * String setter for key B; after construction it checks the realm, then writes either an
     * explicit null or the string.
     */
    @Override
    public final void realmSet$translateLanguage(String value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.B, row.getObjectKey());
            } else {
                row.getTable().C(j0.B, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.B);
        } else {
            ((Row) k0.row).setString(j0.B, value);
        }
    }

    /**
     * Reads storeLanguage at key C, the string column registered right after translateLanguage.
     */
    @Override
    public final String realmGet$storeLanguage() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getString(j0.C);
    }

    /**
     * Same two paths as realmSet$applicationName, on storeLanguage at key C.
     */
    @Override
    public final void realmSet$storeLanguage(String value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.C, row.getObjectKey());
            } else {
                row.getTable().C(j0.C, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.C);
        } else {
            ((Row) k0.row).setString(j0.C, value);
        }
    }

    /**
     * Reads isNeedTranslate at key D; null stays null instead of defaulting to false.
     */
    @Override
    public final Boolean realmGet$isNeedTranslate() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.D)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.D);
    }

    /**
     * Writes isNeedTranslate at key D, with null written as a null column rather than as false.
     */
    @Override
    public final void realmSet$isNeedTranslate(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.D, row.getObjectKey());
            } else {
                row.getTable().w(j0.D, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.D);
        } else {
            ((Row) k0.row).setBoolean(j0.D, value);
        }
    }

    /**
     * Nullable Boolean read of billingActivated at key E; toString shows true, false or the text
     * null.
     */
    @Override
    public final Boolean realmGet$billingActivated() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.E)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.E);
    }

    /**
     * Writes billingActivated at key E with the same branches as the other nullable Boolean
     * setters.
     */
    @Override
    public final void realmSet$billingActivated(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.E, row.getObjectKey());
            } else {
                row.getTable().w(j0.E, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.E);
        } else {
            ((Row) k0.row).setBoolean(j0.E, value);
        }
    }

    /**
     * Reads trialEnded at key F; null for a null column.
     */
    @Override
    public final Boolean realmGet$trialEnded() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.F)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.F);
    }

    /**
     * Writes trialEnded at key F; the null test comes first on both paths, so a null Boolean is
     * never handed on to a boolean write.
     */
    @Override
    public final void realmSet$trialEnded(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.F, row.getObjectKey());
            } else {
                row.getTable().w(j0.F, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.F);
        } else {
            ((Row) k0.row).setBoolean(j0.F, value);
        }
    }

    /**
     * Reads orderRedirectDisabled at key G as a nullable Boolean.
     */
    @Override
    public final Boolean realmGet$orderRedirectDisabled() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.G)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.G);
    }

    /**
     * Writes orderRedirectDisabled at key G; null clears the column on both paths.
     */
    @Override
    public final void realmSet$orderRedirectDisabled(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.G, row.getObjectKey());
            } else {
                row.getTable().w(j0.G, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.G);
        } else {
            ((Row) k0.row).setBoolean(j0.G, value);
        }
    }

    /**
     * Reads storePickUpEnabled at key H, the last boolean registered before the sizeGuide link.
     */
    @Override
    public final Boolean realmGet$storePickUpEnabled() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.H)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.H);
    }

    /**
     * Writes storePickUpEnabled at key H with the nullable Boolean branches.
     */
    @Override
    public final void realmSet$storePickUpEnabled(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.H, row.getObjectKey());
            } else {
                row.getTable().w(j0.H, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.H);
        } else {
            ((Row) k0.row).setBoolean(j0.H, value);
        }
    }

    /**
     * Reads the sizeGuide link at key I: null when empty, otherwise the linked SizeGuide looked up
     * through the realm on each call rather than cached.
     */
    @Override
    public final SizeGuide realmGet$sizeGuide() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNullLink(j0.I)) {
            return null;
        }
        return (SizeGuide) ((BaseRealm) k0.realm).j(SizeGuide.class, ((Row) k0.row).getLink(j0.I), Collections.emptyList());
    }

    /**
     * Same contract as realmSet$clearCacheAndroid, for the sizeGuide link.
     */
    @Override
    public final void realmSet$sizeGuide(SizeGuide value) {
        BaseRealm baseRealm = (BaseRealm) k0.realm;
        Realm realm = (Realm) baseRealm;
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            if (((List) k0.excludeFields).contains("sizeGuide")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                // A plain SizeGuide is copied with copyToRealm, not copyToRealmOrUpdate, the same
                // choice every object link setter in this class makes.
                value = (SizeGuide) realm.copyToRealm(value);
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.nullifyLink(j0.I);
                return;
            }
            k0.checkValidObject(value);
            row.getTable().z(j0.I, row.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
            return;
        }
        baseRealm.checkIfValid();
        if (value == null) {
            ((Row) k0.row).nullifyLink(j0.I);
            return;
        }
        k0.checkValidObject(value);
        ((Row) k0.row).setLink(j0.I, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
    }

    /**
     * Reads enableDebug at key J as a nullable Boolean.
     */
    @Override
    public final Boolean realmGet$enableDebug() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.J)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.J);
    }

    /**
     * Writes enableDebug at key J; a null Boolean becomes a null column.
     */
    @Override
    public final void realmSet$enableDebug(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.J, row.getObjectKey());
            } else {
                row.getTable().w(j0.J, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.J);
        } else {
            ((Row) k0.row).setBoolean(j0.J, value);
        }
    }

    /**
     * Reads shopifyWebCheckoutEnabled at key K: null, TRUE or FALSE.
     */
    @Override
    public final Boolean realmGet$shopifyWebCheckoutEnabled() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.K)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.K);
    }

    /**
     * Writes shopifyWebCheckoutEnabled at key K with the nullable Boolean branches.
     */
    @Override
    public final void realmSet$shopifyWebCheckoutEnabled(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.K, row.getObjectKey());
            } else {
                row.getTable().w(j0.K, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.K);
        } else {
            ((Row) k0.row).setBoolean(j0.K, value);
        }
    }

    /**
     * Narrowed to int like pageSize; a stored 4294967297 reads as 1.
     */
    @Override
    public final Integer realmGet$significantdigit() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.L)) {
            return null;
        }
        return (int) ((Row) k0.row).getLong(j0.L);
    }

    /**
     * Writes value.intValue() at key L, so a significantdigit written here always fits the
     * narrowed read; null is tested first and clears the column.
     */
    @Override
    public final void realmSet$significantdigit(Integer value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.L, row.getObjectKey());
            } else {
                row.getTable().A(j0.L, row.getObjectKey(), value.intValue());
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.L);
        } else {
            ((Row) k0.row).setLong(j0.L, value.intValue());
        }
    }

    /**
     * Reads disableBackInStock at key M as a nullable Boolean.
     */
    @Override
    public final Boolean realmGet$disableBackInStock() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.M)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.M);
    }

    /**
     * Writes disableBackInStock at key M; during construction without acceptDefaultValue nothing
     * is written.
     */
    @Override
    public final void realmSet$disableBackInStock(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.M, row.getObjectKey());
            } else {
                row.getTable().w(j0.M, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.M);
        } else {
            ((Row) k0.row).setBoolean(j0.M, value);
        }
    }

    /**
     * Narrowed to int like pageSize.
     */
    @Override
    public final Integer realmGet$imageMaxWidth() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.N)) {
            return null;
        }
        return (int) ((Row) k0.row).getLong(j0.N);
    }

    /**
     * Writes imageMaxWidth at key N as value.intValue(); the null test comes first because
     * intValue on a null Integer would throw.
     */
    @Override
    public final void realmSet$imageMaxWidth(Integer value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.N, row.getObjectKey());
            } else {
                row.getTable().A(j0.N, row.getObjectKey(), value.intValue());
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.N);
        } else {
            ((Row) k0.row).setLong(j0.N, value.intValue());
        }
    }

    /**
     * Reads loginImageUrl at key O, returned as stored.
     */
    @Override
    public final String realmGet$loginImageUrl() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getString(j0.O);
    }

    /**
     * String setter for loginImageUrl at key O, following realmSet$applicationName.
     */
    @Override
    public final void realmSet$loginImageUrl(String value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.O, row.getObjectKey());
            } else {
                row.getTable().C(j0.O, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.O);
        } else {
            ((Row) k0.row).setString(j0.O, value);
        }
    }

    /**
     * Reads signUpImageUrl at key P, the string column registered right after loginImageUrl.
     */
    @Override
    public final String realmGet$signUpImageUrl() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getString(j0.P);
    }

    /**
     * String setter for key P; an empty string is stored as empty and only null takes the null
     * write.
     */
    @Override
    public final void realmSet$signUpImageUrl(String value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.P, row.getObjectKey());
            } else {
                row.getTable().C(j0.P, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.P);
        } else {
            ((Row) k0.row).setString(j0.P, value);
        }
    }

    /**
     * Reads webViewToNative at key Q as a nullable Boolean.
     */
    @Override
    public final Boolean realmGet$webViewToNative() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.Q)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.Q);
    }

    /**
     * Writes webViewToNative at key Q with the nullable Boolean branches.
     */
    @Override
    public final void realmSet$webViewToNative(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.Q, row.getObjectKey());
            } else {
                row.getTable().w(j0.Q, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.Q);
        } else {
            ((Row) k0.row).setBoolean(j0.Q, value);
        }
    }

    /**
     * Wraps the model list at key R on first read and caches it in paymentOptionsRealmList for
     * every later call on this proxy.
     */
    @Override
    public final RealmList<PaymentOption> realmGet$paymentOptions() {
        ((BaseRealm) k0.realm).checkIfValid();
        // use the cached value if available
        if (paymentOptionsRealmList != null) {
            return paymentOptionsRealmList;
        } else {
            OsList osList = ((Row) k0.row).getModelList(j0.R);
            paymentOptionsRealmList = new RealmList((BaseRealm) k0.realm, osList, PaymentOption.class);
            return paymentOptionsRealmList;
        }
    }

    /**
     * Same contract as realmSet$messageList. Unmanaged PaymentOption items are copied in with
     * realm.copyToRealmOrUpdate.
     */
    @Override
    public final void realmSet$paymentOptions(RealmList<PaymentOption> value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            if (((List) k0.excludeFields).contains("paymentOptions")) {
                return;
            }
            // Only an unmanaged list is rebuilt; each plain PaymentOption goes through
            // copyToRealmOrUpdate, while nulls and proxies are added as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) (BaseRealm) k0.realm;
                final RealmList<PaymentOption> original = value;
                value = new RealmList<PaymentOption>();
                for (PaymentOption item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add((PaymentOption) realm.copyToRealmOrUpdate(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        ((BaseRealm) k0.realm).checkIfValid();
        OsList links = ((Row) k0.row).getModelList(j0.R);
        // Equal sizes overwrite in place, so stored 2 and given 2 writes both positions, while
        // stored 2 and given 0 clears the list and appends nothing.
        if (value != null && value.size() == links.size()) {
            // Update entire list
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                PaymentOption linkedObject = value.get(i);
                k0.checkValidObject(linkedObject);
                i = a_2.e((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, links, i, i, 1);
            }
        } else {
            // Delete all entries and re-create them
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                PaymentOption linkedObject = value.get(i);
                k0.checkValidObject(linkedObject);
                i = a_2.d((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, links, i, 1);
            }
        }
    }

    /**
     * Wraps the model list at key S once and keeps it in notificationListRealmList.
     */
    @Override
    public final RealmList<Notification> realmGet$notificationList() {
        ((BaseRealm) k0.realm).checkIfValid();
        // use the cached value if available
        if (notificationListRealmList != null) {
            return notificationListRealmList;
        } else {
            OsList osList = ((Row) k0.row).getModelList(j0.S);
            notificationListRealmList = new RealmList((BaseRealm) k0.realm, osList, Notification.class);
            return notificationListRealmList;
        }
    }

    /**
     * Same contract as realmSet$automatedDiscountCodes. Unmanaged Notification items are copied in
     * with realm.copyToRealm.
     */
    @Override
    public final void realmSet$notificationList(RealmList<Notification> value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            if (((List) k0.excludeFields).contains("notificationList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) (BaseRealm) k0.realm;
                final RealmList<Notification> original = value;
                value = new RealmList<Notification>();
                for (Notification item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add((Notification) realm.copyToRealm(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        ((BaseRealm) k0.realm).checkIfValid();
        OsList links = ((Row) k0.row).getModelList(j0.S);
        // Same size rule as the other list setters: stored 4 and given 4 overwrites in place,
        // stored 4 and given 5 clears and appends 5.
        if (value != null && value.size() == links.size()) {
            // Update entire list
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                Notification linkedObject = value.get(i);
                k0.checkValidObject(linkedObject);
                i = a_2.e((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, links, i, i, 1);
            }
        } else {
            // Delete all entries and re-create them
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                Notification linkedObject = value.get(i);
                k0.checkValidObject(linkedObject);
                i = a_2.d((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, links, i, 1);
            }
        }
    }

    /**
     * Reads the marketPermissions link at key T; null when empty, otherwise looked up through the
     * realm.
     */
    @Override
    public final MarketPermission realmGet$marketPermissions() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNullLink(j0.T)) {
            return null;
        }
        return (MarketPermission) ((BaseRealm) k0.realm).j(MarketPermission.class, ((Row) k0.row).getLink(j0.T), Collections.emptyList());
    }

    /**
     * Same contract as realmSet$clearCacheAndroid for marketPermissions at key T, including the
     * copyToRealm of a plain object during construction.
     */
    @Override
    public final void realmSet$marketPermissions(MarketPermission value) {
        BaseRealm baseRealm = (BaseRealm) k0.realm;
        Realm realm = (Realm) baseRealm;
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            if (((List) k0.excludeFields).contains("marketPermissions")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = (MarketPermission) realm.copyToRealm(value);
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.nullifyLink(j0.T);
                return;
            }
            k0.checkValidObject(value);
            row.getTable().z(j0.T, row.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
            return;
        }
        baseRealm.checkIfValid();
        if (value == null) {
            ((Row) k0.row).nullifyLink(j0.T);
            return;
        }
        k0.checkValidObject(value);
        ((Row) k0.row).setLink(j0.T, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
    }

    /**
     * Reads the instalmentConfig link at key U; null when empty.
     */
    @Override
    public final InstalmentConfig realmGet$instalmentConfig() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNullLink(j0.U)) {
            return null;
        }
        return (InstalmentConfig) ((BaseRealm) k0.realm).j(InstalmentConfig.class, ((Row) k0.row).getLink(j0.U), Collections.emptyList());
    }

    /**
     * Same contract as realmSet$clearCacheAndroid for instalmentConfig at key U; the excludeFields
     * entry that skips it must read instalmentConfig exactly.
     */
    @Override
    public final void realmSet$instalmentConfig(InstalmentConfig value) {
        BaseRealm baseRealm = (BaseRealm) k0.realm;
        Realm realm = (Realm) baseRealm;
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            if (((List) k0.excludeFields).contains("instalmentConfig")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = (InstalmentConfig) realm.copyToRealm(value);
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.nullifyLink(j0.U);
                return;
            }
            k0.checkValidObject(value);
            row.getTable().z(j0.U, row.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
            return;
        }
        baseRealm.checkIfValid();
        if (value == null) {
            ((Row) k0.row).nullifyLink(j0.U);
            return;
        }
        k0.checkValidObject(value);
        ((Row) k0.row).setLink(j0.U, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
    }

    /**
     * Primitive boolean with no null check, matching its schema flag.
     */
    @Override
    public final boolean realmGet$hideOrderNote() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getBoolean(j0.V);
    }

    /**
     * Primitive setter for hideOrderNote at key V: no null branch, one table write during
     * construction, setBoolean afterwards.
     */
    @Override
    public final void realmSet$hideOrderNote(boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            row.getTable().w(j0.V, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        ((Row) k0.row).setBoolean(j0.V, value);
    }

    /**
     * Reads loginRequired at key W; null stays null instead of becoming false.
     */
    @Override
    public final Boolean realmGet$loginRequired() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.W)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.W);
    }

    /**
     * Writes loginRequired at key W; null becomes a null column.
     */
    @Override
    public final void realmSet$loginRequired(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.W, row.getObjectKey());
            } else {
                row.getTable().w(j0.W, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.W);
        } else {
            ((Row) k0.row).setBoolean(j0.W, value);
        }
    }

    /**
     * Reads signupDisabled at key X as a nullable Boolean.
     */
    @Override
    public final Boolean realmGet$signupDisabled() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.X)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.X);
    }

    /**
     * Writes signupDisabled at key X with the nullable Boolean branches.
     */
    @Override
    public final void realmSet$signupDisabled(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.X, row.getObjectKey());
            } else {
                row.getTable().w(j0.X, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.X);
        } else {
            ((Row) k0.row).setBoolean(j0.X, value);
        }
    }

    /**
     * Reads pdpRecentlyViewEnabled at key Y: null, TRUE or FALSE.
     */
    @Override
    public final Boolean realmGet$pdpRecentlyViewEnabled() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.Y)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.Y);
    }

    /**
     * Writes pdpRecentlyViewEnabled at key Y; during construction without acceptDefaultValue
     * nothing is written.
     */
    @Override
    public final void realmSet$pdpRecentlyViewEnabled(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.Y, row.getObjectKey());
            } else {
                row.getTable().w(j0.Y, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.Y);
        } else {
            ((Row) k0.row).setBoolean(j0.Y, value);
        }
    }

    /**
     * Reads barcodeSearchEnabled at key Z as a nullable Boolean.
     */
    @Override
    public final Boolean realmGet$barcodeSearchEnabled() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNull(j0.Z)) {
            return null;
        }
        return ((Row) k0.row).getBoolean(j0.Z);
    }

    /**
     * Writes barcodeSearchEnabled at key Z with the nullable Boolean branches.
     */
    @Override
    public final void realmSet$barcodeSearchEnabled(Boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.getTable().B(j0.Z, row.getObjectKey());
            } else {
                row.getTable().w(j0.Z, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        if (value == null) {
            ((Row) k0.row).setNull(j0.Z);
        } else {
            ((Row) k0.row).setBoolean(j0.Z, value);
        }
    }

    /**
     * Primitive boolean, read without a null check.
     */
    @Override
    public final boolean realmGet$pdpArEnabled() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getBoolean(j0.a0);
    }

    /**
     * Primitive setter for pdpArEnabled at key a0; the argument is always a real boolean, so there
     * is no null case to route.
     */
    @Override
    public final void realmSet$pdpArEnabled(boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            row.getTable().w(j0.a0, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        ((Row) k0.row).setBoolean(j0.a0, value);
    }

    /**
     * Reads the cartWidget link at key b0; null when empty, otherwise looked up through the realm
     * on each call.
     */
    @Override
    public final CartWidget realmGet$cartWidget() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNullLink(j0.b0)) {
            return null;
        }
        return (CartWidget) ((BaseRealm) k0.realm).j(CartWidget.class, ((Row) k0.row).getLink(j0.b0), Collections.emptyList());
    }

    /**
     * Same contract as realmSet$clearCacheAndroid, for the cartWidget link.
     */
    @Override
    public final void realmSet$cartWidget(CartWidget value) {
        BaseRealm baseRealm = (BaseRealm) k0.realm;
        Realm realm = (Realm) baseRealm;
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            if (((List) k0.excludeFields).contains("cartWidget")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = (CartWidget) realm.copyToRealm(value);
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.nullifyLink(j0.b0);
                return;
            }
            k0.checkValidObject(value);
            row.getTable().z(j0.b0, row.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
            return;
        }
        baseRealm.checkIfValid();
        if (value == null) {
            ((Row) k0.row).nullifyLink(j0.b0);
            return;
        }
        k0.checkValidObject(value);
        ((Row) k0.row).setLink(j0.b0, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
    }

    /**
     * Reads the pushOptInConfig link at key c0; null when empty.
     */
    @Override
    public final PushOptInConfig realmGet$pushOptInConfig() {
        ((BaseRealm) k0.realm).checkIfValid();
        if (((Row) k0.row).isNullLink(j0.c0)) {
            return null;
        }
        return (PushOptInConfig) ((BaseRealm) k0.realm).j(PushOptInConfig.class, ((Row) k0.row).getLink(j0.c0), Collections.emptyList());
    }

    /**
     * Same contract as realmSet$clearCacheAndroid for pushOptInConfig at key c0.
     */
    @Override
    public final void realmSet$pushOptInConfig(PushOptInConfig value) {
        BaseRealm baseRealm = (BaseRealm) k0.realm;
        Realm realm = (Realm) baseRealm;
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            if (((List) k0.excludeFields).contains("pushOptInConfig")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = (PushOptInConfig) realm.copyToRealm(value);
            }
            Row row = (Row) k0.row;
            if (value == null) {
                row.nullifyLink(j0.c0);
                return;
            }
            k0.checkValidObject(value);
            row.getTable().z(j0.c0, row.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
            return;
        }
        baseRealm.checkIfValid();
        if (value == null) {
            ((Row) k0.row).nullifyLink(j0.c0);
            return;
        }
        k0.checkValidObject(value);
        ((Row) k0.row).setLink(j0.c0, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
    }

    /**
     * Primitive read of disableCollectionsOnSearchPage at key d0, with no null branch.
     */
    @Override
    public final boolean realmGet$disableCollectionsOnSearchPage() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getBoolean(j0.d0);
    }

    /**
     * Primitive setter for key d0: a table write by object key during construction, setBoolean
     * after it.
     */
    @Override
    public final void realmSet$disableCollectionsOnSearchPage(boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            row.getTable().w(j0.d0, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        ((Row) k0.row).setBoolean(j0.d0, value);
    }

    /**
     * The list is fetched as a value list of STRING_LIST and cached in
     * searchPageCollectionsRealmList after the first read.
     */
    @Override
    public final RealmList<String> realmGet$searchPageCollections() {
        ((BaseRealm) k0.realm).checkIfValid();
        // use the cached value if available
        if (searchPageCollectionsRealmList != null) {
            return searchPageCollectionsRealmList;
        } else {
            OsList osList = ((Row) k0.row).getValueList(j0.e0, RealmFieldType.STRING_LIST);
            searchPageCollectionsRealmList = new RealmList((BaseRealm) k0.realm, osList, String.class);
            return searchPageCollectionsRealmList;
        }
    }

    /**
     * Always rewrites the whole string list. During construction, if defaults are accepted and the
     * name is not excluded, it goes on to the same rewrite.
     */
    @Override
    public final void realmSet$searchPageCollections(RealmList<String> value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            if (((List) k0.excludeFields).contains("searchPageCollections")) {
                return;
            }
        }

        ((BaseRealm) k0.realm).checkIfValid();
        // The string list is opened with getValueList as STRING_LIST, the type it was registered
        // with, rather than through the wrapper cached by the getter.
        OsList values = ((Row) k0.row).getValueList(j0.e0, RealmFieldType.STRING_LIST);
        // Cleared first, so stored [a, b, c] given [x] ends as [x], and null ends as an empty
        // list.
        values.removeAll();
        if (value == null) {
            return;
        }
        // Values are appended in the order given, so [a, null, b] is stored as three entries with
        // the middle one null.
        for (String item : value) {
            // Null entries are kept as null values rather than skipped, so positions are
            // preserved.
            if (item == null) {
                values.addNull();
            } else {
                values.addString(item);
            }
        }
    }

    /**
     * Primitive read of accountDeletionEnabled at key f0.
     */
    @Override
    public final boolean realmGet$accountDeletionEnabled() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getBoolean(j0.f0);
    }

    /**
     * Primitive setter for accountDeletionEnabled at key f0, with no null branch.
     */
    @Override
    public final void realmSet$accountDeletionEnabled(boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            row.getTable().w(j0.f0, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        ((Row) k0.row).setBoolean(j0.f0, value);
    }

    /**
     * Primitive read of paypalExternalBrowserEnabled at key g0.
     */
    @Override
    public final boolean realmGet$paypalExternalBrowserEnabled() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getBoolean(j0.g0);
    }

    /**
     * Primitive setter for key g0, skipped during construction unless acceptDefaultValue is set.
     */
    @Override
    public final void realmSet$paypalExternalBrowserEnabled(boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            row.getTable().w(j0.g0, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        ((Row) k0.row).setBoolean(j0.g0, value);
    }

    /**
     * Primitive read of disableWishList at key h0, the last column key.
     */
    @Override
    public final boolean realmGet$disableWishList() {
        ((BaseRealm) k0.realm).checkIfValid();
        return ((Row) k0.row).getBoolean(j0.h0);
    }

    /**
     * Primitive setter for disableWishList at key h0, the last property in schema order.
     */
    @Override
    public final void realmSet$disableWishList(boolean value) {
        if (k0.underConstruction) {
            if (!k0.acceptDefaultValue) {
                return;
            }
            Row row = (Row) k0.row;
            row.getTable().w(j0.h0, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) k0.realm).checkIfValid();
        ((Row) k0.row).setBoolean(j0.h0, value);
    }

    /**
     * The state bound by realm$injectObjectContext. Link setters and copyOrUpdate read the row and realm of
     * other proxies through this method.
     */
    @Override
    public final ObjectProxyState realmGet$proxyState() {
        return k0;
    }

    /**
     * Looks up the column key of every property by name in the "ApplicationConfig" object schema.
     * The names must match the ones registered in the static block, and the field order e to h0
     * follows the order of registration there.
     */
    public static ApplicationConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // 56 must equal the property count in the static block.
        ApplicationConfigColumnInfo columnInfo = new ApplicationConfigColumnInfo(56, true);
        // The schema name must match the one given to m_2 in the static block.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApplicationConfig");
        // Each call repeats the property name in its first two arguments; both must stay identical
        // to the name registered in the static block.
        columnInfo.e = columnInfo.a("applicationId", "applicationId", objectSchemaInfo);
        columnInfo.f = columnInfo.a("applicationName", "applicationName", objectSchemaInfo);
        columnInfo.g = columnInfo.a("clearCacheAndroid", "clearCacheAndroid", objectSchemaInfo);
        columnInfo.h = columnInfo.a("forceUpdateAndroid", "forceUpdateAndroid", objectSchemaInfo);
        // messageList resolves to key i, the column that realmGet$messageList and
        // realmSet$messageList open with getModelList.
        columnInfo.i = columnInfo.a("messageList", "messageList", objectSchemaInfo);
        columnInfo.j = columnInfo.a("androidShareLink", "androidShareLink", objectSchemaInfo);
        columnInfo.k = columnInfo.a("automatedDiscountCodes", "automatedDiscountCodes", objectSchemaInfo);
        columnInfo.l = columnInfo.a("logoUrl", "logoUrl", objectSchemaInfo);
        columnInfo.m = columnInfo.a("enableGuestOrder", "enableGuestOrder", objectSchemaInfo);
        columnInfo.n = columnInfo.a("discountEnabled", "discountEnabled", objectSchemaInfo);
        columnInfo.o = columnInfo.a("cartDiscountMessage", "cartDiscountMessage", objectSchemaInfo);
        columnInfo.p = columnInfo.a("launchScreenUrl", "launchScreenUrl", objectSchemaInfo);
        columnInfo.q = columnInfo.a("abandonChartMessageFrequency", "abandonChartMessageFrequency", objectSchemaInfo);
        columnInfo.r = columnInfo.a("chatEnabled", "chatEnabled", objectSchemaInfo);
        columnInfo.s = columnInfo.a("nativeCheckout", "nativeCheckout", objectSchemaInfo);
        columnInfo.t = columnInfo.a("paymentWebViewScrollTo", "paymentWebViewScrollTo", objectSchemaInfo);
        columnInfo.u = columnInfo.a("storeLogoUrl", "storeLogoUrl", objectSchemaInfo);
        // pageSize resolves to key v, which the Integer accessors read and narrow.
        columnInfo.v = columnInfo.a("pageSize", "pageSize", objectSchemaInfo);
        columnInfo.w = columnInfo.a("googlePayActive", "googlePayActive", objectSchemaInfo);
        // scrollHeight resolves to key x, read and written by the primitive long accessors.
        columnInfo.x = columnInfo.a("scrollHeight", "scrollHeight", objectSchemaInfo);
        columnInfo.y = columnInfo.a("deeplinkActivated", "deeplinkActivated", objectSchemaInfo);
        columnInfo.z = columnInfo.a("shareHost", "shareHost", objectSchemaInfo);
        columnInfo.A = columnInfo.a("shopifyMultiCurrencyEnabled", "shopifyMultiCurrencyEnabled", objectSchemaInfo);
        columnInfo.B = columnInfo.a("translateLanguage", "translateLanguage", objectSchemaInfo);
        columnInfo.C = columnInfo.a("storeLanguage", "storeLanguage", objectSchemaInfo);
        columnInfo.D = columnInfo.a("isNeedTranslate", "isNeedTranslate", objectSchemaInfo);
        columnInfo.E = columnInfo.a("billingActivated", "billingActivated", objectSchemaInfo);
        columnInfo.F = columnInfo.a("trialEnded", "trialEnded", objectSchemaInfo);
        columnInfo.G = columnInfo.a("orderRedirectDisabled", "orderRedirectDisabled", objectSchemaInfo);
        columnInfo.H = columnInfo.a("storePickUpEnabled", "storePickUpEnabled", objectSchemaInfo);
        columnInfo.I = columnInfo.a("sizeGuide", "sizeGuide", objectSchemaInfo);
        columnInfo.J = columnInfo.a("enableDebug", "enableDebug", objectSchemaInfo);
        columnInfo.K = columnInfo.a("shopifyWebCheckoutEnabled", "shopifyWebCheckoutEnabled", objectSchemaInfo);
        columnInfo.L = columnInfo.a("significantdigit", "significantdigit", objectSchemaInfo);
        columnInfo.M = columnInfo.a("disableBackInStock", "disableBackInStock", objectSchemaInfo);
        columnInfo.N = columnInfo.a("imageMaxWidth", "imageMaxWidth", objectSchemaInfo);
        columnInfo.O = columnInfo.a("loginImageUrl", "loginImageUrl", objectSchemaInfo);
        columnInfo.P = columnInfo.a("signUpImageUrl", "signUpImageUrl", objectSchemaInfo);
        columnInfo.Q = columnInfo.a("webViewToNative", "webViewToNative", objectSchemaInfo);
        columnInfo.R = columnInfo.a("paymentOptions", "paymentOptions", objectSchemaInfo);
        columnInfo.S = columnInfo.a("notificationList", "notificationList", objectSchemaInfo);
        columnInfo.T = columnInfo.a("marketPermissions", "marketPermissions", objectSchemaInfo);
        columnInfo.U = columnInfo.a("instalmentConfig", "instalmentConfig", objectSchemaInfo);
        columnInfo.V = columnInfo.a("hideOrderNote", "hideOrderNote", objectSchemaInfo);
        columnInfo.W = columnInfo.a("loginRequired", "loginRequired", objectSchemaInfo);
        columnInfo.X = columnInfo.a("signupDisabled", "signupDisabled", objectSchemaInfo);
        columnInfo.Y = columnInfo.a("pdpRecentlyViewEnabled", "pdpRecentlyViewEnabled", objectSchemaInfo);
        columnInfo.Z = columnInfo.a("barcodeSearchEnabled", "barcodeSearchEnabled", objectSchemaInfo);
        columnInfo.a0 = columnInfo.a("pdpArEnabled", "pdpArEnabled", objectSchemaInfo);
        columnInfo.b0 = columnInfo.a("cartWidget", "cartWidget", objectSchemaInfo);
        columnInfo.c0 = columnInfo.a("pushOptInConfig", "pushOptInConfig", objectSchemaInfo);
        columnInfo.d0 = columnInfo.a("disableCollectionsOnSearchPage", "disableCollectionsOnSearchPage", objectSchemaInfo);
        // searchPageCollections resolves to key e0, which its accessors open with getValueList
        // rather than getModelList.
        columnInfo.e0 = columnInfo.a("searchPageCollections", "searchPageCollections", objectSchemaInfo);
        columnInfo.f0 = columnInfo.a("accountDeletionEnabled", "accountDeletionEnabled", objectSchemaInfo);
        columnInfo.g0 = columnInfo.a("paypalExternalBrowserEnabled", "paypalExternalBrowserEnabled", objectSchemaInfo);
        // With this last assignment all 56 fields, e through h0, hold a key.
        columnInfo.h0 = columnInfo.a("disableWishList", "disableWishList", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Copies an ApplicationConfig into realm. When update is true and a row with the same
     * applicationId already exists, it overwrites that row instead. The cache maps each source
     * object to the proxy already produced in this run, so an object reached twice, or through a
     * cycle, ends up as one row. The flags are handed unchanged to every builder and nested copy.
     * Returns the proxy for the written row, or the input itself when it already lives in this
     * realm.
     */
    public static ApplicationConfig copyOrUpdate(Realm realm, ApplicationConfigColumnInfo columnInfo, ApplicationConfig object, boolean update, HashMap cache, Set flags) {
        // Frozen proxies skip this whole block and are copied the same way unmanaged objects are.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // Only an unfrozen proxy reaches this block; one whose state holds no realm falls
            // through and is copied like an unmanaged object.
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if ((BaseRealm) proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = (BaseRealm) proxy.realmGet$proxyState().realm;
                // A b_2 mismatch is reported as an object from another thread and rejected before
                // anything is written.
                if (otherRealm.b_2 != realm.b_2) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When both realms report an equal c.c, the object already belongs here and is
                // returned without copying or caching.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        // The update path fills this context for the found row; the create path fetches it again
        // from the same holder for the new row.
        ThreadLocal objectContextHolder = BaseRealm.objectContext;
        c objectContext = (c) objectContextHolder.get();
        // A hit means this source was already copied in the current run. Returning it keeps one
        // row per source object and stops recursion through cycles.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (ApplicationConfig) cachedRealmObject;
        }
        boolean canUpdate;
        ApplicationConfigRealmProxy realmObject;
        // Only this branch looks for an existing row. With update false, no primary key lookup
        // happens at all.
        if (update) {
            // The table and key column are needed only for the applicationId search on this path.
            Table table = realm.i.getTable(ApplicationConfig.class);
            long pkColumnKey = columnInfo.e;
            String value = object.realmGet$applicationId();
            long objectKey;
            // A null applicationId is still looked up, through a separate search for a null key,
            // so a row keyed by null can be found and updated.
            if (value == null) {
                objectKey = Table.nativeFindFirstNull(table.a, pkColumnKey);
            } else {
                objectKey = Table.nativeFindFirstString(table.a, pkColumnKey, value);
            }
            // -1 is the not-found result. In that case canUpdate becomes false and a new row is
            // created even though update was requested.
            if (objectKey != -1L) {
                try {
                    // The proxy constructor takes its realm, row and column info from the
                    // thread-local BaseRealm.objectContext. The context has to be filled right
                    // before new ApplicationConfigRealmProxy() and reset right after. The finally block resets it even if
                    // construction throws.
                    objectContext.b(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                    realmObject = new ApplicationConfigRealmProxy();
                    // The proxy is cached before any field is copied. Nested objects that point
                    // back at this source then resolve to this row instead of starting a second
                    // copy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                // On this branch update is true, so canUpdate is true.
                canUpdate = update;
            } else {
                // Not found: the object is created as new, while the update flag still reaches the
                // nested copies on the create path below.
                canUpdate = false;
                realmObject = null;
            }
        } else {
            // update is false here, so canUpdate is false and the create path below runs.
            canUpdate = update;
            realmObject = null;
        }

        ApplicationConfig result;
        // Overwrite path. All 56 columns are written from the source, nulls included, so a field
        // that is null in the source clears the stored value rather than keeping it.
        if (canUpdate) {
            // Overwrite the existing row with all values of the given object.
            OsObjectBuilder builder = new OsObjectBuilder(realm.i.getTable(ApplicationConfig.class), flags);
            // The key is written with the value it was found by, so the row keeps its
            // applicationId.
            builder.addString(columnInfo.e, object.realmGet$applicationId());
            builder.addString(columnInfo.f, object.realmGet$applicationName());
            ClearCache clearCacheAndroid = object.realmGet$clearCacheAndroid();
            // The schema is fetched once and used to get the column info of each nested type.
            RealmSchema schema = realm.i;
            // A null link is written as null and replaces whatever the row linked to before.
            if (clearCacheAndroid == null) {
                // A missing source link is written as null, so the overwritten row no longer links
                // to its old ClearCache.
                builder.addNull(columnInfo.g);
            } else {
                // Reusing the cached copy keeps a nested object that is shared by several parents
                // as a single row.
                ClearCache cachedClearCacheAndroid = (ClearCache) cache.get(clearCacheAndroid);
                if (cachedClearCacheAndroid != null) {
                    builder.addObject(columnInfo.g, cachedClearCacheAndroid);
                } else {
                    long clearCacheAndroidColumnKey = columnInfo.g;
                    ClearCacheColumnInfo clearCacheColumnInfo = (ClearCacheColumnInfo) schema.getColumnInfo(ClearCache.class);
                    // Nested ClearCache objects are always copied with update true on this path.
                    builder.addObject(clearCacheAndroidColumnKey, ClearCacheRealmProxy.copyOrUpdate(realm, clearCacheAndroid, true, cache, flags));
                }
            }
            // forceUpdateAndroid follows the same null, cached, copy order as clearCacheAndroid,
            // with true for the nested copy.
            ForceUpdate forceUpdateAndroid = object.realmGet$forceUpdateAndroid();
            if (forceUpdateAndroid == null) {
                builder.addNull(columnInfo.h);
            } else {
                ForceUpdate cachedForceUpdateAndroid = (ForceUpdate) cache.get(forceUpdateAndroid);
                if (cachedForceUpdateAndroid != null) {
                    builder.addObject(columnInfo.h, cachedForceUpdateAndroid);
                } else {
                    builder.addObject(columnInfo.h, ForceUpdateRealmProxy.copyOrUpdate(realm, (ForceUpdateColumnInfo) schema.getColumnInfo(ForceUpdate.class), forceUpdateAndroid, true, cache, flags));
                }
            }
            RealmList messageList = object.realmGet$messageList();
            if (messageList != null) {
                // Elements are collected into a new unmanaged RealmList first. Each one is either
                // its cached copy or the result of copying it, in the source order.
                RealmList messageListCopy = new RealmList();
                // Elements are visited by index in source order; an element already in the cache
                // is added as its cached copy instead of being copied again.
                for (int i = 0; i < messageList.size(); i++) {
                    ApplicationMessage messageListItem = (ApplicationMessage) messageList.get(i);
                    ApplicationMessage cachedMessageListItem = (ApplicationMessage) cache.get(messageListItem);
                    if (cachedMessageListItem != null) {
                        messageListCopy.add(cachedMessageListItem);
                    } else {
                        messageListCopy.add(ApplicationMessageRealmProxy.copyOrUpdate(realm, (ApplicationMessageColumnInfo) schema.getColumnInfo(ApplicationMessage.class), messageListItem, true, cache, flags));
                    }
                }
                // The collected list replaces the stored messageList as a whole.
                builder.addObjectList(columnInfo.i, messageListCopy);
            } else {
                // A null source list goes through a_2.r instead of addObjectList.
                a_2.r(builder, columnInfo.i);
            }
            // Plain columns between the links are added with the values the source getters return.
            builder.addString(columnInfo.j, object.realmGet$androidShareLink());
            RealmList automatedDiscountCodes = object.realmGet$automatedDiscountCodes();
            if (automatedDiscountCodes != null) {
                RealmList automatedDiscountCodesCopy = new RealmList();
                for (int i = 0; i < automatedDiscountCodes.size(); i++) {
                    AutomatedDiscountCode discountCodeItem = (AutomatedDiscountCode) automatedDiscountCodes.get(i);
                    AutomatedDiscountCode cachedDiscountCodeItem = (AutomatedDiscountCode) cache.get(discountCodeItem);
                    if (cachedDiscountCodeItem != null) {
                        automatedDiscountCodesCopy.add(cachedDiscountCodeItem);
                    } else {
                        // AutomatedDiscountCode copies take no update flag, and neither do
                        // SizeGuide, MarketPermission and PushOptInConfig. The other nested types
                        // receive true here.
                        automatedDiscountCodesCopy.add(AutomatedDiscountCodeRealmProxy.copyOrUpdate(realm, (AutomatedDiscountCodeColumnInfo) schema.getColumnInfo(AutomatedDiscountCode.class), discountCodeItem, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.k, automatedDiscountCodesCopy);
            } else {
                a_2.r(builder, columnInfo.k);
            }
            builder.addString(columnInfo.l, object.realmGet$logoUrl());
            builder.addBoolean(columnInfo.m, object.realmGet$enableGuestOrder());
            builder.addBoolean(columnInfo.n, object.realmGet$discountEnabled());
            builder.addString(columnInfo.o, object.realmGet$cartDiscountMessage());
            builder.addString(columnInfo.p, object.realmGet$launchScreenUrl());
            // Long, Integer and Boolean values are passed boxed, so a null in the source becomes a
            // null column value.
            builder.addInteger(columnInfo.q, object.realmGet$abandonChartMessageFrequency());
            builder.addBoolean(columnInfo.r, object.realmGet$chatEnabled());
            builder.addBoolean(columnInfo.s, object.realmGet$nativeCheckout());
            builder.addString(columnInfo.t, object.realmGet$paymentWebViewScrollTo());
            builder.addString(columnInfo.u, object.realmGet$storeLogoUrl());
            builder.addInteger(columnInfo.v, object.realmGet$pageSize());
            builder.addBoolean(columnInfo.w, object.realmGet$googlePayActive());
            // scrollHeight comes from a primitive getter and can never be null.
            builder.addInteger(columnInfo.x, object.realmGet$scrollHeight());
            builder.addBoolean(columnInfo.y, object.realmGet$deeplinkActivated());
            builder.addString(columnInfo.z, object.realmGet$shareHost());
            builder.addBoolean(columnInfo.A, object.realmGet$shopifyMultiCurrencyEnabled());
            builder.addString(columnInfo.B, object.realmGet$translateLanguage());
            builder.addString(columnInfo.C, object.realmGet$storeLanguage());
            builder.addBoolean(columnInfo.D, object.realmGet$isNeedTranslate());
            builder.addBoolean(columnInfo.E, object.realmGet$billingActivated());
            builder.addBoolean(columnInfo.F, object.realmGet$trialEnded());
            builder.addBoolean(columnInfo.G, object.realmGet$orderRedirectDisabled());
            builder.addBoolean(columnInfo.H, object.realmGet$storePickUpEnabled());
            SizeGuide sizeGuide = object.realmGet$sizeGuide();
            if (sizeGuide == null) {
                builder.addNull(columnInfo.I);
            } else {
                SizeGuide cachedSizeGuide = (SizeGuide) cache.get(sizeGuide);
                if (cachedSizeGuide != null) {
                    builder.addObject(columnInfo.I, cachedSizeGuide);
                } else {
                    builder.addObject(columnInfo.I, SizeGuideRealmProxy.copyOrUpdate(realm, (SizeGuideColumnInfo) schema.getColumnInfo(SizeGuide.class), sizeGuide, cache, flags));
                }
            }
            builder.addBoolean(columnInfo.J, object.realmGet$enableDebug());
            builder.addBoolean(columnInfo.K, object.realmGet$shopifyWebCheckoutEnabled());
            builder.addInteger(columnInfo.L, object.realmGet$significantdigit());
            builder.addBoolean(columnInfo.M, object.realmGet$disableBackInStock());
            builder.addInteger(columnInfo.N, object.realmGet$imageMaxWidth());
            builder.addString(columnInfo.O, object.realmGet$loginImageUrl());
            builder.addString(columnInfo.P, object.realmGet$signUpImageUrl());
            builder.addBoolean(columnInfo.Q, object.realmGet$webViewToNative());
            // paymentOptions is copied like messageList, with true for each uncached element.
            RealmList paymentOptions = object.realmGet$paymentOptions();
            if (paymentOptions != null) {
                RealmList paymentOptionsCopy = new RealmList();
                for (int i = 0; i < paymentOptions.size(); i++) {
                    PaymentOption paymentOptionItem = (PaymentOption) paymentOptions.get(i);
                    PaymentOption cachedPaymentOptionItem = (PaymentOption) cache.get(paymentOptionItem);
                    if (cachedPaymentOptionItem != null) {
                        paymentOptionsCopy.add(cachedPaymentOptionItem);
                    } else {
                        paymentOptionsCopy.add(PaymentOptionRealmProxy.copyOrUpdate(realm, (PaymentOptionColumnInfo) schema.getColumnInfo(PaymentOption.class), paymentOptionItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.R, paymentOptionsCopy);
            } else {
                a_2.r(builder, columnInfo.R);
            }
            // notificationList likewise passes true for each uncached element.
            RealmList notificationList = object.realmGet$notificationList();
            if (notificationList != null) {
                RealmList notificationListCopy = new RealmList();
                for (int i = 0; i < notificationList.size(); i++) {
                    Notification notificationItem = (Notification) notificationList.get(i);
                    Notification cachedNotificationItem = (Notification) cache.get(notificationItem);
                    if (cachedNotificationItem != null) {
                        notificationListCopy.add(cachedNotificationItem);
                    } else {
                        notificationListCopy.add(NotificationRealmProxy.copyOrUpdate(realm, (NotificationColumnInfo) schema.getColumnInfo(Notification.class), notificationItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.S, notificationListCopy);
            } else {
                a_2.r(builder, columnInfo.S);
            }
            // marketPermissions and instalmentConfig differ only in the flag: the first nested
            // copy takes none, the second takes true.
            MarketPermission marketPermissions = object.realmGet$marketPermissions();
            if (marketPermissions == null) {
                builder.addNull(columnInfo.T);
            } else {
                MarketPermission cachedMarketPermissions = (MarketPermission) cache.get(marketPermissions);
                if (cachedMarketPermissions != null) {
                    builder.addObject(columnInfo.T, cachedMarketPermissions);
                } else {
                    builder.addObject(columnInfo.T, MarketPermissionRealmProxy.copyOrUpdate(realm, (MarketPermissionColumnInfo) schema.getColumnInfo(MarketPermission.class), marketPermissions, cache, flags));
                }
            }
            InstalmentConfig instalmentConfig = object.realmGet$instalmentConfig();
            if (instalmentConfig == null) {
                builder.addNull(columnInfo.U);
            } else {
                InstalmentConfig cachedInstalmentConfig = (InstalmentConfig) cache.get(instalmentConfig);
                if (cachedInstalmentConfig != null) {
                    builder.addObject(columnInfo.U, cachedInstalmentConfig);
                } else {
                    builder.addObject(columnInfo.U, InstalmentConfigRealmProxy.copyOrUpdate(realm, (InstalmentConfigColumnInfo) schema.getColumnInfo(InstalmentConfig.class), instalmentConfig, true, cache, flags));
                }
            }
            // hideOrderNote and the other primitive getters always give a real value, so these
            // columns are never written as null on this path.
            builder.addBoolean(columnInfo.V, object.realmGet$hideOrderNote());
            builder.addBoolean(columnInfo.W, object.realmGet$loginRequired());
            builder.addBoolean(columnInfo.X, object.realmGet$signupDisabled());
            builder.addBoolean(columnInfo.Y, object.realmGet$pdpRecentlyViewEnabled());
            builder.addBoolean(columnInfo.Z, object.realmGet$barcodeSearchEnabled());
            builder.addBoolean(columnInfo.a0, object.realmGet$pdpArEnabled());
            // cartWidget's nested copy takes true, while pushOptInConfig's below takes no flag.
            CartWidget cartWidget = object.realmGet$cartWidget();
            if (cartWidget == null) {
                builder.addNull(columnInfo.b0);
            } else {
                CartWidget cachedCartWidget = (CartWidget) cache.get(cartWidget);
                if (cachedCartWidget != null) {
                    builder.addObject(columnInfo.b0, cachedCartWidget);
                } else {
                    builder.addObject(columnInfo.b0, CartWidgetRealmProxy.copyOrUpdate(realm, (CartWidgetColumnInfo) schema.getColumnInfo(CartWidget.class), cartWidget, true, cache, flags));
                }
            }
            PushOptInConfig pushOptInConfig = object.realmGet$pushOptInConfig();
            if (pushOptInConfig == null) {
                builder.addNull(columnInfo.c0);
            } else {
                PushOptInConfig cachedPushOptInConfig = (PushOptInConfig) cache.get(pushOptInConfig);
                if (cachedPushOptInConfig != null) {
                    builder.addObject(columnInfo.c0, cachedPushOptInConfig);
                } else {
                    builder.addObject(columnInfo.c0, PushOptInConfigRealmProxy.copyOrUpdate(realm, (PushOptInConfigColumnInfo) schema.getColumnInfo(PushOptInConfig.class), pushOptInConfig, cache, flags));
                }
            }
            builder.addBoolean(columnInfo.d0, object.realmGet$disableCollectionsOnSearchPage());
            // The string list is handed to the builder as the source holds it.
            builder.addStringList(columnInfo.e0, object.realmGet$searchPageCollections());
            builder.addBoolean(columnInfo.f0, object.realmGet$accountDeletionEnabled());
            builder.addBoolean(columnInfo.g0, object.realmGet$paypalExternalBrowserEnabled());
            builder.addBoolean(columnInfo.h0, object.realmGet$disableWishList());
            // Writes every collected value into the row found by the primary key lookup.
            builder.updateExistingObject();
            // The result is the proxy that was bound to the existing row before its values were
            // overwritten.
            result = realmObject;
        } else {
            // A second cache lookup guards the create path; on a hit no builder is made and no row
            // is created.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                // A cached proxy for this source is returned without building another row.
                result = (ApplicationConfig) cachedProxy;
            } else {
                // Create the row with all plain values first, object references are set afterwards.
                OsObjectBuilder builder = new OsObjectBuilder(realm.i.getTable(ApplicationConfig.class), flags);
                // Only plain columns are added here, 45 of the 56. The seven object links
                // (clearCacheAndroid, forceUpdateAndroid, sizeGuide, marketPermissions,
                // instalmentConfig, cartWidget, pushOptInConfig) and the four object lists are
                // filled after the row exists. searchPageCollections holds strings, so it goes in
                // with the plain values.
                builder.addString(columnInfo.e, object.realmGet$applicationId());
                builder.addString(columnInfo.f, object.realmGet$applicationName());
                builder.addString(columnInfo.j, object.realmGet$androidShareLink());
                builder.addString(columnInfo.l, object.realmGet$logoUrl());
                builder.addBoolean(columnInfo.m, object.realmGet$enableGuestOrder());
                builder.addBoolean(columnInfo.n, object.realmGet$discountEnabled());
                builder.addString(columnInfo.o, object.realmGet$cartDiscountMessage());
                builder.addString(columnInfo.p, object.realmGet$launchScreenUrl());
                builder.addInteger(columnInfo.q, object.realmGet$abandonChartMessageFrequency());
                builder.addBoolean(columnInfo.r, object.realmGet$chatEnabled());
                builder.addBoolean(columnInfo.s, object.realmGet$nativeCheckout());
                builder.addString(columnInfo.t, object.realmGet$paymentWebViewScrollTo());
                builder.addString(columnInfo.u, object.realmGet$storeLogoUrl());
                builder.addInteger(columnInfo.v, object.realmGet$pageSize());
                builder.addBoolean(columnInfo.w, object.realmGet$googlePayActive());
                builder.addInteger(columnInfo.x, object.realmGet$scrollHeight());
                builder.addBoolean(columnInfo.y, object.realmGet$deeplinkActivated());
                builder.addString(columnInfo.z, object.realmGet$shareHost());
                builder.addBoolean(columnInfo.A, object.realmGet$shopifyMultiCurrencyEnabled());
                builder.addString(columnInfo.B, object.realmGet$translateLanguage());
                builder.addString(columnInfo.C, object.realmGet$storeLanguage());
                builder.addBoolean(columnInfo.D, object.realmGet$isNeedTranslate());
                builder.addBoolean(columnInfo.E, object.realmGet$billingActivated());
                builder.addBoolean(columnInfo.F, object.realmGet$trialEnded());
                builder.addBoolean(columnInfo.G, object.realmGet$orderRedirectDisabled());
                builder.addBoolean(columnInfo.H, object.realmGet$storePickUpEnabled());
                builder.addBoolean(columnInfo.J, object.realmGet$enableDebug());
                builder.addBoolean(columnInfo.K, object.realmGet$shopifyWebCheckoutEnabled());
                builder.addInteger(columnInfo.L, object.realmGet$significantdigit());
                builder.addBoolean(columnInfo.M, object.realmGet$disableBackInStock());
                builder.addInteger(columnInfo.N, object.realmGet$imageMaxWidth());
                builder.addString(columnInfo.O, object.realmGet$loginImageUrl());
                builder.addString(columnInfo.P, object.realmGet$signUpImageUrl());
                builder.addBoolean(columnInfo.Q, object.realmGet$webViewToNative());
                builder.addBoolean(columnInfo.V, object.realmGet$hideOrderNote());
                builder.addBoolean(columnInfo.W, object.realmGet$loginRequired());
                builder.addBoolean(columnInfo.X, object.realmGet$signupDisabled());
                builder.addBoolean(columnInfo.Y, object.realmGet$pdpRecentlyViewEnabled());
                builder.addBoolean(columnInfo.Z, object.realmGet$barcodeSearchEnabled());
                builder.addBoolean(columnInfo.a0, object.realmGet$pdpArEnabled());
                builder.addBoolean(columnInfo.d0, object.realmGet$disableCollectionsOnSearchPage());
                builder.addStringList(columnInfo.e0, object.realmGet$searchPageCollections());
                builder.addBoolean(columnInfo.f0, object.realmGet$accountDeletionEnabled());
                builder.addBoolean(columnInfo.g0, object.realmGet$paypalExternalBrowserEnabled());
                builder.addBoolean(columnInfo.h0, object.realmGet$disableWishList());
                // The row is created here. Everything below writes into it through the new proxy.
                UncheckedRow row = builder.createNewObject();
                // The thread-local context is fetched again from the same holder and filled for
                // the new row just before the proxy is built.
                c newObjectContext = (c) objectContextHolder.get();
                RealmSchema schema = realm.i;
                // The context is filled from schema.getColumnInfo, not from the columnInfo
                // argument, so both must describe the same table.
                newObjectContext.b(realm, row, schema.getColumnInfo(ApplicationConfig.class), false, Collections.emptyList());
                ApplicationConfigRealmProxy newProxy = new ApplicationConfigRealmProxy();
                // Resets the context once the proxy holds its state. Unlike the update branch,
                // this reset is not in a finally block.
                newObjectContext.a();
                // Cached before the links are copied, so a nested object that links back to this
                // source reaches this proxy.
                cache.put(object, newProxy);
                // result is fixed here; the rest of this branch only fills the new row's links and
                // model lists.
                result = newProxy;

                // Links are set through the proxy setters. Construction is finished by now, so
                // those setters check validity and need every target to be a proxy of this realm.
                ClearCache clearCacheAndroid = object.realmGet$clearCacheAndroid();
                if (clearCacheAndroid == null) {
                    // A null link is written as null explicitly.
                    newProxy.realmSet$clearCacheAndroid(null);
                } else {
                    ClearCache cachedClearCacheAndroid = (ClearCache) cache.get(clearCacheAndroid);
                    if (cachedClearCacheAndroid != null) {
                        newProxy.realmSet$clearCacheAndroid(cachedClearCacheAndroid);
                    } else {
                        ClearCacheColumnInfo clearCacheColumnInfo = (ClearCacheColumnInfo) schema.getColumnInfo(ClearCache.class);
                        // Nested copies here receive the caller's update flag. When update was
                        // true but no row matched, nested objects can still update their own
                        // existing rows.
                        newProxy.realmSet$clearCacheAndroid(ClearCacheRealmProxy.copyOrUpdate(realm, clearCacheAndroid, update, cache, flags));
                    }
                }
                ForceUpdate forceUpdateAndroid = object.realmGet$forceUpdateAndroid();
                if (forceUpdateAndroid == null) {
                    newProxy.realmSet$forceUpdateAndroid(null);
                } else {
                    ForceUpdate cachedForceUpdateAndroid = (ForceUpdate) cache.get(forceUpdateAndroid);
                    // Same choice as the other links, with the branches in the opposite order:
                    // copy when there is no cached entry, otherwise reuse it.
                    if (cachedForceUpdateAndroid == null) {
                        ForceUpdateColumnInfo forceUpdateColumnInfo = (ForceUpdateColumnInfo) schema.getColumnInfo(ForceUpdate.class);
                        newProxy.realmSet$forceUpdateAndroid(ForceUpdateRealmProxy.copyOrUpdate(realm, forceUpdateColumnInfo, forceUpdateAndroid, update, cache, flags));
                    } else {
                        newProxy.realmSet$forceUpdateAndroid(cachedForceUpdateAndroid);
                    }
                }
                // Model lists are filled through the new proxy's managed list wrapper rather than
                // a builder, since the row already exists.
                RealmList messageList = object.realmGet$messageList();
                if (messageList != null) {
                    RealmList proxyMessageList = newProxy.realmGet$messageList();
                    // The fresh row's list is cleared before appending, so the copy holds exactly
                    // the source elements in source order.
                    proxyMessageList.clear();
                    for (int i = 0; i < messageList.size(); i++) {
                        ApplicationMessage messageListItem = (ApplicationMessage) messageList.get(i);
                        ApplicationMessage cachedMessageListItem = (ApplicationMessage) cache.get(messageListItem);
                        if (cachedMessageListItem != null) {
                            proxyMessageList.add(cachedMessageListItem);
                        } else {
                            // A cached element is added as is, so an element listed twice in the
                            // source is linked twice to one row.
                            proxyMessageList.add(ApplicationMessageRealmProxy.copyOrUpdate(realm, (ApplicationMessageColumnInfo) schema.getColumnInfo(ApplicationMessage.class), messageListItem, update, cache, flags));
                        }
                    }
                }
                RealmList automatedDiscountCodes = object.realmGet$automatedDiscountCodes();
                if (automatedDiscountCodes != null) {
                    RealmList proxyDiscountCodes = newProxy.realmGet$automatedDiscountCodes();
                    proxyDiscountCodes.clear();
                    for (int i = 0; i < automatedDiscountCodes.size(); i++) {
                        AutomatedDiscountCode discountCodeItem = (AutomatedDiscountCode) automatedDiscountCodes.get(i);
                        AutomatedDiscountCode cachedDiscountCodeItem = (AutomatedDiscountCode) cache.get(discountCodeItem);
                        if (cachedDiscountCodeItem != null) {
                            proxyDiscountCodes.add(cachedDiscountCodeItem);
                        } else {
                            // AutomatedDiscountCode copies take no update flag, unlike
                            // ApplicationMessage.
                            proxyDiscountCodes.add(AutomatedDiscountCodeRealmProxy.copyOrUpdate(realm, (AutomatedDiscountCodeColumnInfo) schema.getColumnInfo(AutomatedDiscountCode.class), discountCodeItem, cache, flags));
                        }
                    }
                }
                SizeGuide sizeGuide = object.realmGet$sizeGuide();
                if (sizeGuide == null) {
                    newProxy.realmSet$sizeGuide(null);
                } else {
                    SizeGuide cachedSizeGuide = (SizeGuide) cache.get(sizeGuide);
                    if (cachedSizeGuide != null) {
                        newProxy.realmSet$sizeGuide(cachedSizeGuide);
                    } else {
                        // SizeGuide copies take no update flag either.
                        newProxy.realmSet$sizeGuide(SizeGuideRealmProxy.copyOrUpdate(realm, (SizeGuideColumnInfo) schema.getColumnInfo(SizeGuide.class), sizeGuide, cache, flags));
                    }
                }
                // paymentOptions passes the caller's update flag to each uncached element copy, as
                // messageList does.
                RealmList paymentOptions = object.realmGet$paymentOptions();
                if (paymentOptions != null) {
                    RealmList proxyPaymentOptions = newProxy.realmGet$paymentOptions();
                    proxyPaymentOptions.clear();
                    for (int i = 0; i < paymentOptions.size(); i++) {
                        PaymentOption paymentOptionItem = (PaymentOption) paymentOptions.get(i);
                        PaymentOption cachedPaymentOptionItem = (PaymentOption) cache.get(paymentOptionItem);
                        if (cachedPaymentOptionItem != null) {
                            proxyPaymentOptions.add(cachedPaymentOptionItem);
                        } else {
                            proxyPaymentOptions.add(PaymentOptionRealmProxy.copyOrUpdate(realm, (PaymentOptionColumnInfo) schema.getColumnInfo(PaymentOption.class), paymentOptionItem, update, cache, flags));
                        }
                    }
                }
                // notificationList also passes update to each uncached element copy.
                RealmList notificationList = object.realmGet$notificationList();
                if (notificationList != null) {
                    RealmList proxyNotificationList = newProxy.realmGet$notificationList();
                    proxyNotificationList.clear();
                    for (int i = 0; i < notificationList.size(); i++) {
                        Notification notificationItem = (Notification) notificationList.get(i);
                        Notification cachedNotificationItem = (Notification) cache.get(notificationItem);
                        if (cachedNotificationItem != null) {
                            proxyNotificationList.add(cachedNotificationItem);
                        } else {
                            proxyNotificationList.add(NotificationRealmProxy.copyOrUpdate(realm, (NotificationColumnInfo) schema.getColumnInfo(Notification.class), notificationItem, update, cache, flags));
                        }
                    }
                }
                // marketPermissions' nested copy takes no update flag, while instalmentConfig
                // below passes update.
                MarketPermission marketPermissions = object.realmGet$marketPermissions();
                if (marketPermissions == null) {
                    newProxy.realmSet$marketPermissions(null);
                } else {
                    MarketPermission cachedMarketPermissions = (MarketPermission) cache.get(marketPermissions);
                    if (cachedMarketPermissions != null) {
                        newProxy.realmSet$marketPermissions(cachedMarketPermissions);
                    } else {
                        newProxy.realmSet$marketPermissions(MarketPermissionRealmProxy.copyOrUpdate(realm, (MarketPermissionColumnInfo) schema.getColumnInfo(MarketPermission.class), marketPermissions, cache, flags));
                    }
                }
                InstalmentConfig instalmentConfig = object.realmGet$instalmentConfig();
                if (instalmentConfig == null) {
                    newProxy.realmSet$instalmentConfig(null);
                } else {
                    InstalmentConfig cachedInstalmentConfig = (InstalmentConfig) cache.get(instalmentConfig);
                    if (cachedInstalmentConfig != null) {
                        newProxy.realmSet$instalmentConfig(cachedInstalmentConfig);
                    } else {
                        newProxy.realmSet$instalmentConfig(InstalmentConfigRealmProxy.copyOrUpdate(realm, (InstalmentConfigColumnInfo) schema.getColumnInfo(InstalmentConfig.class), instalmentConfig, update, cache, flags));
                    }
                }
                // cartWidget passes update to its nested copy; pushOptInConfig below passes none.
                CartWidget cartWidget = object.realmGet$cartWidget();
                if (cartWidget == null) {
                    newProxy.realmSet$cartWidget(null);
                } else {
                    CartWidget cachedCartWidget = (CartWidget) cache.get(cartWidget);
                    if (cachedCartWidget != null) {
                        newProxy.realmSet$cartWidget(cachedCartWidget);
                    } else {
                        newProxy.realmSet$cartWidget(CartWidgetRealmProxy.copyOrUpdate(realm, (CartWidgetColumnInfo) schema.getColumnInfo(CartWidget.class), cartWidget, update, cache, flags));
                    }
                }
                PushOptInConfig pushOptInConfig = object.realmGet$pushOptInConfig();
                if (pushOptInConfig == null) {
                    newProxy.realmSet$pushOptInConfig(null);
                } else {
                    PushOptInConfig cachedPushOptInConfig = (PushOptInConfig) cache.get(pushOptInConfig);
                    if (cachedPushOptInConfig != null) {
                        newProxy.realmSet$pushOptInConfig(cachedPushOptInConfig);
                    } else {
                        newProxy.realmSet$pushOptInConfig(PushOptInConfigRealmProxy.copyOrUpdate(realm, (PushOptInConfigColumnInfo) schema.getColumnInfo(PushOptInConfig.class), pushOptInConfig, cache, flags));
                    }
                }
            }
        }
        // Either the proxy for the overwritten row, a cached proxy, or the proxy of the newly
        // created row.
        return result;
    }

    /**
     * Makes an unmanaged copy of a managed ApplicationConfig. The cache maps each managed object
     * to a CacheData holding its copy and a minimum depth. This object is recorded at depth 0, and
     * nested objects are requested with depth 1. A null input returns null.
     */
    public static ApplicationConfig createDetachedCopy(ApplicationConfig realmObject, HashMap cache) {
        // Null in, null out, with nothing added to the cache.
        if (realmObject == null) {
            return null;
        }
        // The lookup is by the managed object, so each managed row is copied at most once per
        // cache.
        CacheData cachedObject = (CacheData) cache.get(realmObject);
        ApplicationConfig unmanagedObject;
        if (cachedObject == null) {
            // A first visit creates an empty ApplicationConfig for this managed object.
            unmanagedObject = new ApplicationConfig();
            // Registered before its fields are filled, so a nested object that refers back to this
            // one gets this copy instead of recursing.
            cache.put(realmObject, new CacheData(0, unmanagedObject));
        } else {
            int minDepth = cachedObject.minDepth;
            RealmModel cachedCopy = cachedObject.object;
            // An entry at depth 0 or below is already complete and is returned as is. For example,
            // an entry stored with minDepth 1 by a nested call is reused here, lowered to 0 and
            // filled again.
            if (minDepth <= 0) {
                return (ApplicationConfig) cachedCopy;
            }
            unmanagedObject = (ApplicationConfig) cachedCopy;
            cachedObject.minDepth = 0;
        }
        // realmObject must be a RealmObjectProxy here, or this cast throws ClassCastException.
        Realm objectRealm = (Realm) (BaseRealm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        // Goes through the plain setter of the unmanaged class, not the proxy setter, so the
        // primary key rule of the proxy does not apply.
        unmanagedObject.realmSet$applicationId(realmObject.realmGet$applicationId());
        unmanagedObject.realmSet$applicationName(realmObject.realmGet$applicationName());
        // Nested objects are copied at depth 1 and share the same cache, so a child already copied
        // elsewhere is reused.
        unmanagedObject.realmSet$clearCacheAndroid(ClearCacheRealmProxy.createDetachedCopy(realmObject.realmGet$clearCacheAndroid(), 1, cache));
        unmanagedObject.realmSet$forceUpdateAndroid(ForceUpdateRealmProxy.createDetachedCopy(realmObject.realmGet$forceUpdateAndroid(), 1, cache));
        // The managed list getters always return a list, creating it on first read, so size() is
        // called without a null check.
        RealmList managedMessageList = realmObject.realmGet$messageList();
        // Each managed list becomes a new unmanaged RealmList that is attached to the copy and
        // then filled element by element, in order.
        RealmList unmanagedMessageList = new RealmList();
        unmanagedObject.realmSet$messageList(unmanagedMessageList);
        // The size is read once before the loop.
        int messageListSize = managedMessageList.size();
        for (int i = 0; i < messageListSize; i++) {
            unmanagedMessageList.add(ApplicationMessageRealmProxy.createDetachedCopy((ApplicationMessage) managedMessageList.get(i), 1, cache));
        }
        // Plain values are copied through the unmanaged object's setters, one property at a time,
        // in schema order.
        unmanagedObject.realmSet$androidShareLink(realmObject.realmGet$androidShareLink());
        // automatedDiscountCodes follows the messageList pattern: a new unmanaged list attached
        // first, its size read once, elements copied at depth 1.
        RealmList managedDiscountCodes = realmObject.realmGet$automatedDiscountCodes();
        RealmList unmanagedDiscountCodes = new RealmList();
        unmanagedObject.realmSet$automatedDiscountCodes(unmanagedDiscountCodes);
        int discountCodesSize = managedDiscountCodes.size();
        for (int i = 0; i < discountCodesSize; i++) {
            unmanagedDiscountCodes.add(AutomatedDiscountCodeRealmProxy.createDetachedCopy((AutomatedDiscountCode) managedDiscountCodes.get(i), 1, cache));
        }
        unmanagedObject.realmSet$logoUrl(realmObject.realmGet$logoUrl());
        unmanagedObject.realmSet$enableGuestOrder(realmObject.realmGet$enableGuestOrder());
        unmanagedObject.realmSet$discountEnabled(realmObject.realmGet$discountEnabled());
        unmanagedObject.realmSet$cartDiscountMessage(realmObject.realmGet$cartDiscountMessage());
        unmanagedObject.realmSet$launchScreenUrl(realmObject.realmGet$launchScreenUrl());
        unmanagedObject.realmSet$abandonChartMessageFrequency(realmObject.realmGet$abandonChartMessageFrequency());
        unmanagedObject.realmSet$chatEnabled(realmObject.realmGet$chatEnabled());
        unmanagedObject.realmSet$nativeCheckout(realmObject.realmGet$nativeCheckout());
        unmanagedObject.realmSet$paymentWebViewScrollTo(realmObject.realmGet$paymentWebViewScrollTo());
        unmanagedObject.realmSet$storeLogoUrl(realmObject.realmGet$storeLogoUrl());
        // pageSize is copied as the narrowed Integer the proxy getter returns, so a stored
        // 4294967297 arrives in the copy as 1.
        unmanagedObject.realmSet$pageSize(realmObject.realmGet$pageSize());
        unmanagedObject.realmSet$googlePayActive(realmObject.realmGet$googlePayActive());
        // scrollHeight comes from the primitive getter, so the copy receives a real long.
        unmanagedObject.realmSet$scrollHeight(realmObject.realmGet$scrollHeight());
        unmanagedObject.realmSet$deeplinkActivated(realmObject.realmGet$deeplinkActivated());
        unmanagedObject.realmSet$shareHost(realmObject.realmGet$shareHost());
        unmanagedObject.realmSet$shopifyMultiCurrencyEnabled(realmObject.realmGet$shopifyMultiCurrencyEnabled());
        unmanagedObject.realmSet$translateLanguage(realmObject.realmGet$translateLanguage());
        unmanagedObject.realmSet$storeLanguage(realmObject.realmGet$storeLanguage());
        unmanagedObject.realmSet$isNeedTranslate(realmObject.realmGet$isNeedTranslate());
        unmanagedObject.realmSet$billingActivated(realmObject.realmGet$billingActivated());
        unmanagedObject.realmSet$trialEnded(realmObject.realmGet$trialEnded());
        unmanagedObject.realmSet$orderRedirectDisabled(realmObject.realmGet$orderRedirectDisabled());
        unmanagedObject.realmSet$storePickUpEnabled(realmObject.realmGet$storePickUpEnabled());
        // A null sizeGuide link is passed on to SizeGuideRealmProxy.createDetachedCopy as is, at
        // depth 1 with the shared cache.
        unmanagedObject.realmSet$sizeGuide(SizeGuideRealmProxy.createDetachedCopy(realmObject.realmGet$sizeGuide(), 1, cache));
        unmanagedObject.realmSet$enableDebug(realmObject.realmGet$enableDebug());
        unmanagedObject.realmSet$shopifyWebCheckoutEnabled(realmObject.realmGet$shopifyWebCheckoutEnabled());
        unmanagedObject.realmSet$significantdigit(realmObject.realmGet$significantdigit());
        unmanagedObject.realmSet$disableBackInStock(realmObject.realmGet$disableBackInStock());
        unmanagedObject.realmSet$imageMaxWidth(realmObject.realmGet$imageMaxWidth());
        unmanagedObject.realmSet$loginImageUrl(realmObject.realmGet$loginImageUrl());
        unmanagedObject.realmSet$signUpImageUrl(realmObject.realmGet$signUpImageUrl());
        unmanagedObject.realmSet$webViewToNative(realmObject.realmGet$webViewToNative());
        // paymentOptions follows the same list pattern, each element copied at depth 1.
        RealmList managedPaymentOptions = realmObject.realmGet$paymentOptions();
        RealmList unmanagedPaymentOptions = new RealmList();
        unmanagedObject.realmSet$paymentOptions(unmanagedPaymentOptions);
        int paymentOptionsSize = managedPaymentOptions.size();
        for (int i = 0; i < paymentOptionsSize; i++) {
            unmanagedPaymentOptions.add(PaymentOptionRealmProxy.createDetachedCopy((PaymentOption) managedPaymentOptions.get(i), 1, cache));
        }
        RealmList managedNotificationList = realmObject.realmGet$notificationList();
        RealmList unmanagedNotificationList = new RealmList();
        unmanagedObject.realmSet$notificationList(unmanagedNotificationList);
        int notificationListSize = managedNotificationList.size();
        for (int i = 0; i < notificationListSize; i++) {
            unmanagedNotificationList.add(NotificationRealmProxy.createDetachedCopy((Notification) managedNotificationList.get(i), 1, cache));
        }
        unmanagedObject.realmSet$marketPermissions(MarketPermissionRealmProxy.createDetachedCopy(realmObject.realmGet$marketPermissions(), 1, cache));
        unmanagedObject.realmSet$instalmentConfig(InstalmentConfigRealmProxy.createDetachedCopy(realmObject.realmGet$instalmentConfig(), 1, cache));
        // hideOrderNote is copied from the primitive getter, so the copy carries true or false.
        unmanagedObject.realmSet$hideOrderNote(realmObject.realmGet$hideOrderNote());
        unmanagedObject.realmSet$loginRequired(realmObject.realmGet$loginRequired());
        unmanagedObject.realmSet$signupDisabled(realmObject.realmGet$signupDisabled());
        unmanagedObject.realmSet$pdpRecentlyViewEnabled(realmObject.realmGet$pdpRecentlyViewEnabled());
        unmanagedObject.realmSet$barcodeSearchEnabled(realmObject.realmGet$barcodeSearchEnabled());
        unmanagedObject.realmSet$pdpArEnabled(realmObject.realmGet$pdpArEnabled());
        unmanagedObject.realmSet$cartWidget(CartWidgetRealmProxy.createDetachedCopy(realmObject.realmGet$cartWidget(), 1, cache));
        unmanagedObject.realmSet$pushOptInConfig(PushOptInConfigRealmProxy.createDetachedCopy(realmObject.realmGet$pushOptInConfig(), 1, cache));
        unmanagedObject.realmSet$disableCollectionsOnSearchPage(realmObject.realmGet$disableCollectionsOnSearchPage());
        // The string list gets a fresh RealmList, and the managed values are added to it in order.
        unmanagedObject.realmSet$searchPageCollections(new RealmList());
        // Reads the list back through the getter and fills it with addAll.
        unmanagedObject.realmGet$searchPageCollections().addAll(realmObject.realmGet$searchPageCollections());
        unmanagedObject.realmSet$accountDeletionEnabled(realmObject.realmGet$accountDeletionEnabled());
        unmanagedObject.realmSet$paypalExternalBrowserEnabled(realmObject.realmGet$paypalExternalBrowserEnabled());
        unmanagedObject.realmSet$disableWishList(realmObject.realmGet$disableWishList());
        // With the same cache, a later call for this object hits the minDepth check and returns
        // this copy as is.
        return unmanagedObject;
    }

    /**
     * An invalid object prints a fixed text without touching any column. Links print only their
     * type name and lists only their size, so the output never recurses into other objects.
     */
    @Override
    public final String toString() {
        // Checked first because every getter below calls checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output is one line of {name:value} pairs inside proxy[ and ], for example
        // ApplicationConfig = proxy[{applicationId:abc},{applicationName:null},...].
        StringBuilder stringBuilder = new StringBuilder("ApplicationConfig = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("applicationId:");
        // Each nullable getter is called twice, once for the test and once for the value, so such
        // a field is read from the row twice.
        stringBuilder.append(realmGet$applicationId() != null ? realmGet$applicationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applicationName:");
        stringBuilder.append(realmGet$applicationName() != null ? realmGet$applicationName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clearCacheAndroid:");
        // A set link prints only its class name, for example {clearCacheAndroid:ClearCache}; an
        // empty one prints {clearCacheAndroid:null}.
        stringBuilder.append(realmGet$clearCacheAndroid() != null ? "ClearCache" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forceUpdateAndroid:");
        stringBuilder.append(realmGet$forceUpdateAndroid() != null ? "ForceUpdate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageList:");
        // Reading the size creates and caches the list wrapper if it does not exist yet.
        stringBuilder.append("RealmList<ApplicationMessage>[").append(realmGet$messageList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidShareLink:");
        stringBuilder.append(realmGet$androidShareLink() != null ? realmGet$androidShareLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{automatedDiscountCodes:");
        // Lists print as element type and size, for example RealmList<AutomatedDiscountCode>[2].
        stringBuilder.append("RealmList<AutomatedDiscountCode>[").append(realmGet$automatedDiscountCodes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoUrl:");
        stringBuilder.append(realmGet$logoUrl() != null ? realmGet$logoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enableGuestOrder:");
        // Boxed Booleans print as true, false or the text null.
        stringBuilder.append(realmGet$enableGuestOrder() != null ? realmGet$enableGuestOrder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountEnabled:");
        stringBuilder.append(realmGet$discountEnabled() != null ? realmGet$discountEnabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cartDiscountMessage:");
        stringBuilder.append(realmGet$cartDiscountMessage() != null ? realmGet$cartDiscountMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{launchScreenUrl:");
        stringBuilder.append(realmGet$launchScreenUrl() != null ? realmGet$launchScreenUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{abandonChartMessageFrequency:");
        // abandonChartMessageFrequency prints as its full long value.
        stringBuilder.append(realmGet$abandonChartMessageFrequency() != null ? realmGet$abandonChartMessageFrequency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatEnabled:");
        stringBuilder.append(realmGet$chatEnabled() != null ? realmGet$chatEnabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nativeCheckout:");
        stringBuilder.append(realmGet$nativeCheckout() != null ? realmGet$nativeCheckout() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentWebViewScrollTo:");
        stringBuilder.append(realmGet$paymentWebViewScrollTo() != null ? realmGet$paymentWebViewScrollTo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeLogoUrl:");
        stringBuilder.append(realmGet$storeLogoUrl() != null ? realmGet$storeLogoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageSize:");
        // pageSize prints the narrowed int, the same value realmGet$pageSize returns.
        stringBuilder.append(realmGet$pageSize() != null ? realmGet$pageSize() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{googlePayActive:");
        stringBuilder.append(realmGet$googlePayActive() != null ? realmGet$googlePayActive() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scrollHeight:");
        // scrollHeight is appended directly as a long, with no null test.
        stringBuilder.append(realmGet$scrollHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deeplinkActivated:");
        stringBuilder.append(realmGet$deeplinkActivated() != null ? realmGet$deeplinkActivated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareHost:");
        stringBuilder.append(realmGet$shareHost() != null ? realmGet$shareHost() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopifyMultiCurrencyEnabled:");
        stringBuilder.append(realmGet$shopifyMultiCurrencyEnabled() != null ? realmGet$shopifyMultiCurrencyEnabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{translateLanguage:");
        stringBuilder.append(realmGet$translateLanguage() != null ? realmGet$translateLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeLanguage:");
        stringBuilder.append(realmGet$storeLanguage() != null ? realmGet$storeLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNeedTranslate:");
        stringBuilder.append(realmGet$isNeedTranslate() != null ? realmGet$isNeedTranslate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{billingActivated:");
        stringBuilder.append(realmGet$billingActivated() != null ? realmGet$billingActivated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trialEnded:");
        stringBuilder.append(realmGet$trialEnded() != null ? realmGet$trialEnded() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderRedirectDisabled:");
        stringBuilder.append(realmGet$orderRedirectDisabled() != null ? realmGet$orderRedirectDisabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storePickUpEnabled:");
        stringBuilder.append(realmGet$storePickUpEnabled() != null ? realmGet$storePickUpEnabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sizeGuide:");
        stringBuilder.append(realmGet$sizeGuide() != null ? "SizeGuide" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enableDebug:");
        stringBuilder.append(realmGet$enableDebug() != null ? realmGet$enableDebug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopifyWebCheckoutEnabled:");
        stringBuilder.append(realmGet$shopifyWebCheckoutEnabled() != null ? realmGet$shopifyWebCheckoutEnabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{significantdigit:");
        stringBuilder.append(realmGet$significantdigit() != null ? realmGet$significantdigit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disableBackInStock:");
        stringBuilder.append(realmGet$disableBackInStock() != null ? realmGet$disableBackInStock() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageMaxWidth:");
        stringBuilder.append(realmGet$imageMaxWidth() != null ? realmGet$imageMaxWidth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loginImageUrl:");
        stringBuilder.append(realmGet$loginImageUrl() != null ? realmGet$loginImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signUpImageUrl:");
        stringBuilder.append(realmGet$signUpImageUrl() != null ? realmGet$signUpImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{webViewToNative:");
        stringBuilder.append(realmGet$webViewToNative() != null ? realmGet$webViewToNative() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentOptions:");
        stringBuilder.append("RealmList<PaymentOption>[").append(realmGet$paymentOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationList:");
        stringBuilder.append("RealmList<Notification>[").append(realmGet$notificationList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{marketPermissions:");
        stringBuilder.append(realmGet$marketPermissions() != null ? "MarketPermission" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instalmentConfig:");
        stringBuilder.append(realmGet$instalmentConfig() != null ? "InstalmentConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hideOrderNote:");
        // hideOrderNote prints true or false, never null, since its getter is primitive.
        stringBuilder.append(realmGet$hideOrderNote());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loginRequired:");
        stringBuilder.append(realmGet$loginRequired() != null ? realmGet$loginRequired() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signupDisabled:");
        stringBuilder.append(realmGet$signupDisabled() != null ? realmGet$signupDisabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdpRecentlyViewEnabled:");
        stringBuilder.append(realmGet$pdpRecentlyViewEnabled() != null ? realmGet$pdpRecentlyViewEnabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barcodeSearchEnabled:");
        stringBuilder.append(realmGet$barcodeSearchEnabled() != null ? realmGet$barcodeSearchEnabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdpArEnabled:");
        stringBuilder.append(realmGet$pdpArEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cartWidget:");
        stringBuilder.append(realmGet$cartWidget() != null ? "CartWidget" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushOptInConfig:");
        stringBuilder.append(realmGet$pushOptInConfig() != null ? "PushOptInConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disableCollectionsOnSearchPage:");
        stringBuilder.append(realmGet$disableCollectionsOnSearchPage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{searchPageCollections:");
        // The string list prints only its size, for example RealmList<String>[3], never its
        // contents.
        stringBuilder.append("RealmList<String>[").append(realmGet$searchPageCollections().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountDeletionEnabled:");
        stringBuilder.append(realmGet$accountDeletionEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paypalExternalBrowserEnabled:");
        stringBuilder.append(realmGet$paypalExternalBrowserEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disableWishList:");
        stringBuilder.append(realmGet$disableWishList());
        stringBuilder.append("}");
        // This bracket closes the proxy[ opened at the start; the last pair has no comma after it.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
