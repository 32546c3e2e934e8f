/*
 * Maps each stored model class of the app to what the database layer needs for it: its expected
 * table schema, a way to build its column keys, a no-argument proxy constructor and a copy
 * routine. The static block fills the two maps once, and getExpectedObjectSchemaInfoMap and
 * newInstance read them, while createColumnInfo and copyOrUpdate pick their branch with a chain of
 * class checks. Proxies call stateFromContext when their context is injected, to pick up their
 * row. The column-less proxies send their copyOrUpdate through copyNew, which reuses a row already
 * in the target database or already in the copy cache before creating a new one.
 */
package io.realm;

import com.belrito.base.model.ApplicationConfig;
import com.belrito.base.model.ApplicationMessage;
import com.belrito.base.model.AutomatedDiscountCode;
import com.belrito.base.model.CartWidget;
import com.belrito.base.model.CartWidgetConfig;
import com.belrito.base.model.ClearCache;
import com.belrito.base.model.Contact;
import com.belrito.base.model.CustomerAddress;
import com.belrito.base.model.ForceUpdate;
import com.belrito.base.model.InstalmentConfig;
import com.belrito.base.model.Location;
import com.belrito.base.model.MarketPermission;
import com.belrito.base.model.Notification;
import com.belrito.base.model.PaymentOption;
import com.belrito.base.model.Person;
import com.belrito.base.model.PushOptInConfig;
import com.belrito.base.model.ShowcaseItemDetail;
import com.belrito.base.model.SizeGuide;
import com.belrito.base.model.Upload;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import proxy.ProxyState;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * The app's stored classes for the database: each one's schema, column keys, proxy and copy.
 */
public final class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Kept in insertion order, so callers iterating the schema map see the classes in the order
     * the static block registers them.
     */
    private static final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> SCHEMAS = new LinkedHashMap<>();
    /**
     * Keyed by the model class itself, not by the proxy class, so newInstance must be given the
     * model class.
     */
    private static final Map<Class<? extends RealmModel>, Supplier<? extends RealmModel>> CONSTRUCTORS = new HashMap<>();

    static {
        // Both maps are filled here and must list the same classes, because newInstance finds a
        // class's supplier only in CONSTRUCTORS.
        SCHEMAS.put(CartWidgetConfig.class, CartWidgetConfigRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(CustomerAddress.class, CustomerAddressRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(Contact.class, ContactRealmProxy.expectedSchemaInfo);
        SCHEMAS.put(ShowcaseItemDetail.class, ShowcaseItemDetailRealmProxy.schemaInfo);
        SCHEMAS.put(Person.class, PersonRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(ApplicationConfig.class, ApplicationConfigRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(Location.class, LocationRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(Upload.class, UploadRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(ClearCache.class, ClearCacheRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(ForceUpdate.class, ForceUpdateRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(ApplicationMessage.class, ApplicationMessageRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(AutomatedDiscountCode.class, AutomatedDiscountCodeRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(SizeGuide.class, SizeGuideRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(PaymentOption.class, PaymentOptionRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(Notification.class, NotificationRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(MarketPermission.class, MarketPermissionRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(InstalmentConfig.class, InstalmentConfigRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(CartWidget.class, CartWidgetRealmProxy.expectedObjectSchemaInfo);
        SCHEMAS.put(PushOptInConfig.class, PushOptInConfigRealmProxy.expectedObjectSchemaInfo);
        CONSTRUCTORS.put(CartWidgetConfig.class, CartWidgetConfigRealmProxy::new);
        CONSTRUCTORS.put(CustomerAddress.class, CustomerAddressRealmProxy::new);
        CONSTRUCTORS.put(Contact.class, ContactRealmProxy::new);
        CONSTRUCTORS.put(ShowcaseItemDetail.class, ShowcaseItemDetailRealmProxy::new);
        CONSTRUCTORS.put(Person.class, PersonRealmProxy::new);
        CONSTRUCTORS.put(ApplicationConfig.class, ApplicationConfigRealmProxy::new);
        CONSTRUCTORS.put(Location.class, LocationRealmProxy::new);
        CONSTRUCTORS.put(Upload.class, UploadRealmProxy::new);
        CONSTRUCTORS.put(ClearCache.class, ClearCacheRealmProxy::new);
        CONSTRUCTORS.put(ForceUpdate.class, ForceUpdateRealmProxy::new);
        CONSTRUCTORS.put(ApplicationMessage.class, ApplicationMessageRealmProxy::new);
        CONSTRUCTORS.put(AutomatedDiscountCode.class, AutomatedDiscountCodeRealmProxy::new);
        CONSTRUCTORS.put(SizeGuide.class, SizeGuideRealmProxy::new);
        CONSTRUCTORS.put(PaymentOption.class, PaymentOptionRealmProxy::new);
        CONSTRUCTORS.put(Notification.class, NotificationRealmProxy::new);
        CONSTRUCTORS.put(MarketPermission.class, MarketPermissionRealmProxy::new);
        CONSTRUCTORS.put(InstalmentConfig.class, InstalmentConfigRealmProxy::new);
        CONSTRUCTORS.put(CartWidget.class, CartWidgetRealmProxy::new);
        CONSTRUCTORS.put(PushOptInConfig.class, PushOptInConfigRealmProxy::new);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Returns the shared static map itself, in registration order.
        return SCHEMAS;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Matched by identity on the model class. The first six branches build column keys from
        // schemaInfo, either through the proxy's static factory or through a ColumnInfo
        // constructor. The remaining branches use no-argument constructors that never read
        // schemaInfo.
        if (clazz == CartWidgetConfig.class) {
            return CartWidgetConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz == CustomerAddress.class) {
            return CustomerAddressRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz == Contact.class) {
            return ContactRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz == ShowcaseItemDetail.class) {
            return new ShowcaseItemDetailColumnInfo(schemaInfo);
        }
        if (clazz == Person.class) {
            return new PersonColumnInfo(schemaInfo);
        }
        if (clazz == ApplicationConfig.class) {
            return ApplicationConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz == Location.class) {
            return new LocationColumnInfo();
        }
        if (clazz == Upload.class) {
            return new UploadColumnInfo();
        }
        if (clazz == ClearCache.class) {
            return new ClearCacheColumnInfo();
        }
        if (clazz == ForceUpdate.class) {
            return new ForceUpdateColumnInfo();
        }
        if (clazz == ApplicationMessage.class) {
            return new ApplicationMessageColumnInfo();
        }
        if (clazz == AutomatedDiscountCode.class) {
            return new AutomatedDiscountCodeColumnInfo();
        }
        if (clazz == SizeGuide.class) {
            return new SizeGuideColumnInfo();
        }
        if (clazz == PaymentOption.class) {
            return new PaymentOptionColumnInfo();
        }
        if (clazz == Notification.class) {
            return new NotificationColumnInfo();
        }
        if (clazz == MarketPermission.class) {
            return new MarketPermissionColumnInfo();
        }
        if (clazz == InstalmentConfig.class) {
            return new InstalmentConfigColumnInfo();
        }
        if (clazz == CartWidget.class) {
            return new CartWidgetColumnInfo();
        }
        if (clazz == PushOptInConfig.class) {
            return new PushOptInConfigColumnInfo();
        }
        // Reached for any class not in the chain, null included, since every comparison above is
        // then false.
        throw new IllegalArgumentException(clazz + " is not part of the schema");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E newInstance(Class<E> clazz) {
        // The supplier is found by exact class and its new proxy is cast to E.
        return (E) CONSTRUCTORS.get(clazz).get();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, HashMap cache, Set flags) {
        // Proxies extend their model class, so a managed object is mapped back to the model class
        // through its superclass, while a plain object keeps its own class; a LocationRealmProxy,
        // for example, gives Location.
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        // Column keys are looked up once before dispatch, and each branch casts them to its
        // class's ColumnInfo type.
        ColumnInfo columnInfo = realm.schema.getColumnInfo((Class<? extends RealmModel>) clazz);
        // The argument lists follow each proxy's copyOrUpdate: some take update and some don't,
        // and the ClearCache branch takes no column info.
        if (clazz == CartWidgetConfig.class) {
            return (E) CartWidgetConfigRealmProxy.copyOrUpdate(realm, (CartWidgetConfigColumnInfo) columnInfo, (CartWidgetConfig) object, cache, flags);
        }
        if (clazz == CustomerAddress.class) {
            return (E) CustomerAddressRealmProxy.copyOrUpdate(realm, (CustomerAddressColumnInfo) columnInfo, (CustomerAddress) object, cache, flags);
        }
        if (clazz == Contact.class) {
            return (E) ContactRealmProxy.copyOrUpdate(realm, (ContactColumnInfo) columnInfo, (Contact) object, update, cache, flags);
        }
        if (clazz == ShowcaseItemDetail.class) {
            return (E) ShowcaseItemDetailRealmProxy.copyOrUpdate(realm, (ShowcaseItemDetailColumnInfo) columnInfo, (ShowcaseItemDetail) object, update, cache, flags);
        }
        if (clazz == Person.class) {
            return (E) PersonRealmProxy.copyOrUpdate(realm, (PersonColumnInfo) columnInfo, (Person) object, update, cache, flags);
        }
        if (clazz == ApplicationConfig.class) {
            return (E) ApplicationConfigRealmProxy.copyOrUpdate(realm, (ApplicationConfigColumnInfo) columnInfo, (ApplicationConfig) object, update, cache, flags);
        }
        if (clazz == Location.class) {
            return (E) LocationRealmProxy.copyOrUpdate(realm, (LocationColumnInfo) columnInfo, (Location) object, cache, flags);
        }
        if (clazz == Upload.class) {
            return (E) UploadRealmProxy.copyOrUpdate(realm, (UploadColumnInfo) columnInfo, (Upload) object, update, cache, flags);
        }
        if (clazz == ClearCache.class) {
            return (E) ClearCacheRealmProxy.copyOrUpdate(realm, (ClearCache) object, update, cache, flags);
        }
        if (clazz == ForceUpdate.class) {
            return (E) ForceUpdateRealmProxy.copyOrUpdate(realm, (ForceUpdateColumnInfo) columnInfo, (ForceUpdate) object, update, cache, flags);
        }
        if (clazz == ApplicationMessage.class) {
            return (E) ApplicationMessageRealmProxy.copyOrUpdate(realm, (ApplicationMessageColumnInfo) columnInfo, (ApplicationMessage) object, update, cache, flags);
        }
        if (clazz == AutomatedDiscountCode.class) {
            return (E) AutomatedDiscountCodeRealmProxy.copyOrUpdate(realm, (AutomatedDiscountCodeColumnInfo) columnInfo, (AutomatedDiscountCode) object, cache, flags);
        }
        if (clazz == SizeGuide.class) {
            return (E) SizeGuideRealmProxy.copyOrUpdate(realm, (SizeGuideColumnInfo) columnInfo, (SizeGuide) object, cache, flags);
        }
        if (clazz == PaymentOption.class) {
            return (E) PaymentOptionRealmProxy.copyOrUpdate(realm, (PaymentOptionColumnInfo) columnInfo, (PaymentOption) object, update, cache, flags);
        }
        if (clazz == Notification.class) {
            return (E) NotificationRealmProxy.copyOrUpdate(realm, (NotificationColumnInfo) columnInfo, (Notification) object, update, cache, flags);
        }
        if (clazz == MarketPermission.class) {
            return (E) MarketPermissionRealmProxy.copyOrUpdate(realm, (MarketPermissionColumnInfo) columnInfo, (MarketPermission) object, cache, flags);
        }
        if (clazz == InstalmentConfig.class) {
            return (E) InstalmentConfigRealmProxy.copyOrUpdate(realm, (InstalmentConfigColumnInfo) columnInfo, (InstalmentConfig) object, update, cache, flags);
        }
        if (clazz == CartWidget.class) {
            return (E) CartWidgetRealmProxy.copyOrUpdate(realm, (CartWidgetColumnInfo) columnInfo, (CartWidget) object, update, cache, flags);
        }
        if (clazz == PushOptInConfig.class) {
            return (E) PushOptInConfigRealmProxy.copyOrUpdate(realm, (PushOptInConfigColumnInfo) columnInfo, (PushOptInConfig) object, cache, flags);
        }
        // Only reached when the class matched none of the branches above.
        throw new IllegalArgumentException(clazz + " is not part of the schema");
    }

    /** A proxy's state, from the object context that its construction was started with. */
    static ProxyState stateFromContext() {
        // Copies the realm, row, default-value flag and excluded fields from the current object
        // context into a fresh ProxyState, so reassigning the context's fields afterwards leaves
        // this state as it was.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        ProxyState state = new ProxyState();
        state.realm = context.realm;
        state.row = context.row;
        state.acceptDefaultValue = context.acceptDefaultValue;
        state.excludeFields = context.excludeFields;
        return state;
    }

    /** Copies an object of a class with no columns in: a new row, unless it is already stored there or copied. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyNew(BaseRealm realm, Class<E> clazz, E object, HashMap cache) {
        // An object already managed by this same realm is its own copy, and no row is added for
        // it.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() == realm) {
            return object;
        }
        // The cache maps source objects to the copies already made with it. The same object
        // reached twice, such as one Location referenced from two places, therefore yields one row
        // and not two.
        E cached = (E) cache.get(object);
        if (cached != null) {
            return cached;
        }
        // The builder gets an empty field set, so the new row takes no values from the source
        // object.
        UncheckedRow row = new OsObjectBuilder(realm.i.f(clazz), Collections.emptySet()).createNewObject();
        E proxy = realm.j(clazz, row.getObjectKey(), Collections.emptyList());
        // Recorded before returning, so later lookups in the same cache return this proxy instead
        // of creating another row.
        cache.put(object, proxy);
        return proxy;
    }
}
