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
    private static final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> SCHEMAS = new LinkedHashMap<>();
    private static final Map<Class<? extends RealmModel>, Supplier<? extends RealmModel>> CONSTRUCTORS = new HashMap<>();

    static {
        SCHEMAS.put(CartWidgetConfig.class, m0_2.expectedObjectSchemaInfo);
        SCHEMAS.put(CustomerAddress.class, K0_2.expectedObjectSchemaInfo);
        SCHEMAS.put(Contact.class, E0_2.expectedSchemaInfo);
        SCHEMAS.put(ShowcaseItemDetail.class, G2_2.schemaInfo);
        SCHEMAS.put(Person.class, S1_2.expectedObjectSchemaInfo);
        SCHEMAS.put(ApplicationConfig.class, c0_2.q0);
        SCHEMAS.put(Location.class, B1.expectedObjectSchemaInfo);
        SCHEMAS.put(Upload.class, a3_2.expectedObjectSchemaInfo);
        SCHEMAS.put(ClearCache.class, y0_2.expectedObjectSchemaInfo);
        SCHEMAS.put(ForceUpdate.class, g1_2.expectedObjectSchemaInfo);
        SCHEMAS.put(ApplicationMessage.class, e0_2.expectedObjectSchemaInfo);
        SCHEMAS.put(AutomatedDiscountCode.class, i0_2.expectedObjectSchemaInfo);
        SCHEMAS.put(SizeGuide.class, O2_2.expectedObjectSchemaInfo);
        SCHEMAS.put(PaymentOption.class, Q1_2.expectedObjectSchemaInfo);
        SCHEMAS.put(Notification.class, M1_2.expectedObjectSchemaInfo);
        SCHEMAS.put(MarketPermission.class, F1_2.expectedObjectSchemaInfo);
        SCHEMAS.put(InstalmentConfig.class, k1_2.expectedObjectSchemaInfo);
        SCHEMAS.put(CartWidget.class, o0_2.expectedObjectSchemaInfo);
        SCHEMAS.put(PushOptInConfig.class, c2_2.expectedObjectSchemaInfo);
        CONSTRUCTORS.put(CartWidgetConfig.class, m0_2::new);
        CONSTRUCTORS.put(CustomerAddress.class, K0_2::new);
        CONSTRUCTORS.put(Contact.class, E0_2::new);
        CONSTRUCTORS.put(ShowcaseItemDetail.class, G2_2::new);
        CONSTRUCTORS.put(Person.class, S1_2::new);
        CONSTRUCTORS.put(ApplicationConfig.class, c0_2::new);
        CONSTRUCTORS.put(Location.class, B1::new);
        CONSTRUCTORS.put(Upload.class, a3_2::new);
        CONSTRUCTORS.put(ClearCache.class, y0_2::new);
        CONSTRUCTORS.put(ForceUpdate.class, g1_2::new);
        CONSTRUCTORS.put(ApplicationMessage.class, e0_2::new);
        CONSTRUCTORS.put(AutomatedDiscountCode.class, i0_2::new);
        CONSTRUCTORS.put(SizeGuide.class, O2_2::new);
        CONSTRUCTORS.put(PaymentOption.class, Q1_2::new);
        CONSTRUCTORS.put(Notification.class, M1_2::new);
        CONSTRUCTORS.put(MarketPermission.class, F1_2::new);
        CONSTRUCTORS.put(InstalmentConfig.class, k1_2::new);
        CONSTRUCTORS.put(CartWidget.class, o0_2::new);
        CONSTRUCTORS.put(PushOptInConfig.class, c2_2::new);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        return SCHEMAS;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        if (clazz == CartWidgetConfig.class) {
            return m0_2.createColumnInfo(schemaInfo);
        }
        if (clazz == CustomerAddress.class) {
            return K0_2.createColumnInfo(schemaInfo);
        }
        if (clazz == Contact.class) {
            return E0_2.createColumnInfo(schemaInfo);
        }
        if (clazz == ShowcaseItemDetail.class) {
            return new F2_2(schemaInfo);
        }
        if (clazz == Person.class) {
            return new R1_2(schemaInfo);
        }
        if (clazz == ApplicationConfig.class) {
            return c0_2.b4(schemaInfo);
        }
        if (clazz == Location.class) {
            return new A1_2();
        }
        if (clazz == Upload.class) {
            return new Z2();
        }
        if (clazz == ClearCache.class) {
            return new x0_2();
        }
        if (clazz == ForceUpdate.class) {
            return new f1_2();
        }
        if (clazz == ApplicationMessage.class) {
            return new d0_2();
        }
        if (clazz == AutomatedDiscountCode.class) {
            return new h0_2();
        }
        if (clazz == SizeGuide.class) {
            return new N2_2();
        }
        if (clazz == PaymentOption.class) {
            return new P1_2();
        }
        if (clazz == Notification.class) {
            return new L1();
        }
        if (clazz == MarketPermission.class) {
            return new E1();
        }
        if (clazz == InstalmentConfig.class) {
            return new j1_2();
        }
        if (clazz == CartWidget.class) {
            return new n0_2();
        }
        if (clazz == PushOptInConfig.class) {
            return new b2_2();
        }
        throw new IllegalArgumentException(clazz + " is not part of the schema");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E newInstance(Class<E> clazz) {
        return (E) CONSTRUCTORS.get(clazz).get();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, HashMap cache, Set flags) {
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        ColumnInfo columnInfo = realm.schema.getColumnInfo((Class<? extends RealmModel>) clazz);
        if (clazz == CartWidgetConfig.class) {
            return (E) m0_2.copyOrUpdate(realm, (l0_2) columnInfo, (CartWidgetConfig) object, cache, flags);
        }
        if (clazz == CustomerAddress.class) {
            return (E) K0_2.copyOrUpdate(realm, (J0_2) columnInfo, (CustomerAddress) object, cache, flags);
        }
        if (clazz == Contact.class) {
            return (E) E0_2.copyOrUpdate(realm, (D0_2) columnInfo, (Contact) object, update, cache, flags);
        }
        if (clazz == ShowcaseItemDetail.class) {
            return (E) G2_2.copyOrUpdate(realm, (F2_2) columnInfo, (ShowcaseItemDetail) object, update, cache, flags);
        }
        if (clazz == Person.class) {
            return (E) S1_2.copyOrUpdate(realm, (R1_2) columnInfo, (Person) object, update, cache, flags);
        }
        if (clazz == ApplicationConfig.class) {
            return (E) c0_2.a4(realm, (b0_2) columnInfo, (ApplicationConfig) object, update, cache, flags);
        }
        if (clazz == Location.class) {
            return (E) B1.copyOrUpdate(realm, (A1_2) columnInfo, (Location) object, cache, flags);
        }
        if (clazz == Upload.class) {
            return (E) a3_2.copyOrUpdate(realm, (Z2) columnInfo, (Upload) object, update, cache, flags);
        }
        if (clazz == ClearCache.class) {
            return (E) y0_2.V1(realm, (ClearCache) object, update, cache, flags);
        }
        if (clazz == ForceUpdate.class) {
            return (E) g1_2.Z1(realm, (f1_2) columnInfo, (ForceUpdate) object, update, cache, flags);
        }
        if (clazz == ApplicationMessage.class) {
            return (E) e0_2.Z1(realm, (d0_2) columnInfo, (ApplicationMessage) object, update, cache, flags);
        }
        if (clazz == AutomatedDiscountCode.class) {
            return (E) i0_2.X1(realm, (h0_2) columnInfo, (AutomatedDiscountCode) object, cache, flags);
        }
        if (clazz == SizeGuide.class) {
            return (E) O2_2.b2(realm, (N2_2) columnInfo, (SizeGuide) object, cache, flags);
        }
        if (clazz == PaymentOption.class) {
            return (E) Q1_2.l2(realm, (P1_2) columnInfo, (PaymentOption) object, update, cache, flags);
        }
        if (clazz == Notification.class) {
            return (E) M1_2.f2(realm, (L1) columnInfo, (Notification) object, update, cache, flags);
        }
        if (clazz == MarketPermission.class) {
            return (E) F1_2.X1(realm, (E1) columnInfo, (MarketPermission) object, cache, flags);
        }
        if (clazz == InstalmentConfig.class) {
            return (E) k1_2.a2(realm, (j1_2) columnInfo, (InstalmentConfig) object, update, cache, flags);
        }
        if (clazz == CartWidget.class) {
            return (E) o0_2.Z1(realm, (n0_2) columnInfo, (CartWidget) object, update, cache, flags);
        }
        if (clazz == PushOptInConfig.class) {
            return (E) c2_2.b2(realm, (b2_2) columnInfo, (PushOptInConfig) object, cache, flags);
        }
        throw new IllegalArgumentException(clazz + " is not part of the schema");
    }

    /** A proxy's state, from the object context that its construction was started with. */
    static ProxyState stateFromContext() {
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
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() == realm) {
            return object;
        }
        E cached = (E) cache.get(object);
        if (cached != null) {
            return cached;
        }
        UncheckedRow row = new OsObjectBuilder(realm.i.f(clazz), Collections.emptySet()).createNewObject();
        E proxy = realm.j(clazz, row.getObjectKey(), Collections.emptyList());
        cache.put(object, proxy);
        return proxy;
    }
}
