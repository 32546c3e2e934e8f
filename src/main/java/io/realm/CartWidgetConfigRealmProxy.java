/*
 * Maps CartWidgetConfig onto a database row with one boolean column. The static block declares
 * that schema, createColumnInfo stores the column's key in columnInfo.e, and the accessors read or
 * write the row through that key. copyOrUpdate builds a new row with OsObjectBuilder and fills the
 * thread-local context in BaseRealm.h. It then constructs a proxy that takes its Realm and row
 * from that context, and clears the context. createDetachedCopy goes the other way, into a plain
 * CartWidgetConfig, and equals and hashCode identify a proxy by Realm path, table name and object
 * key.
 */
package io.realm;

import proxy.ProxyState;
import com.belrito.base.model.CartWidgetConfig;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.CacheData;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Realm proxy for CartWidgetConfig that reads and writes the showOnlyEmptyState
 * field through the managed row.
 */
public final class CartWidgetConfigRealmProxy extends CartWidgetConfig implements RealmObjectProxy {

	public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

	static {
		long[] computedProperties = new long[0];
		// The schema has one persisted boolean property and no computed properties.
		long[] persistedProperties = {Property.nativeCreatePersistedProperty("showOnlyEmptyState", "",
				Property.a(RealmFieldType.BOOLEAN, true), false, false)};
		OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "CartWidgetConfig", false);
		// Attaches the persisted and computed property arrays to the schema info created on the
		// line above, through that info's a field.
		OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
		expectedObjectSchemaInfo = info;
	}

	@Override
	public final void realm$injectObjectContext() {
		if (proxyState != null) {
			return;
		}
		// The thread-local context is filled just before this proxy is constructed, so the row and
		// Realm are taken from it. Once proxyState is set, later calls return early.
		final c context = (c) BaseRealm.h.get();
		// The cast requires the context's c field to hold this class's column info.
		columnInfo = (CartWidgetConfigColumnInfo) context.c;
		ProxyState state = new ProxyState();
		proxyState = state;
		// The getter and setter below treat d as the owning BaseRealm, c_2 as the Row and b_2 as
		// the flag checked during construction, so these copies must keep that mapping.
		state.d = context.a;
		state.c_2 = context.b;
		state.b_2 = context.d;
		state.e_2 = context.e;
	}


	public CartWidgetConfigColumnInfo columnInfo;
	public ProxyState proxyState;

	@Override
	public final boolean getShowOnlyEmptyState() {
		BaseRealm realm = (BaseRealm) proxyState.d;
		// realm.d() runs before every read and before every write made outside construction.
		realm.d();
		// columnInfo.e is the key that createColumnInfo found for showOnlyEmptyState.
		return ((Row) proxyState.c_2).getBoolean(columnInfo.e);
	}

	@Override
	public final void setShowOnlyEmptyState(boolean value) {
		if (proxyState.a) {
			// While the object is still being built, only write when default values are accepted.
			if (!proxyState.b_2) {
				return;
			}

			final Row row = (Row) proxyState.c_2;
			final long key = row.getObjectKey();
			final Table table = row.getTable();
			// The value is written through the table by object key, not through the row's setter.
			table.w(columnInfo.e, key, value);
		} else {
			((BaseRealm) proxyState.d).d();

			((Row) proxyState.c_2).setBoolean(columnInfo.e, value);
		}
	}

	@Override
	public final ProxyState realmGet$proxyState() {
		return proxyState;
	}

	/**
	 * Returns an already-managed object from the same path as is, a copy already in the cache if
	 * one exists, and otherwise a new row that holds the object's showOnlyEmptyState.
	 */
	public static CartWidgetConfig copyOrUpdate(Realm realm, CartWidgetConfigColumnInfo columnInfo, CartWidgetConfig object, HashMap cache, Set flags) {

		// An object already managed by a Realm at the same path is returned unchanged. One owned
		// by a Realm that fails the b_2 comparison is rejected rather than copied.
		if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
			RealmObjectProxy realmProxy = (RealmObjectProxy) object;
			if (realmProxy.realmGet$proxyState().d != null) {
				BaseRealm otherRealm = (BaseRealm) realmProxy.realmGet$proxyState().d;
				if (otherRealm.b_2 != realm.b_2) {
					throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
				}
				// Equal paths count as the same Realm, and a managed object from a different path
				// falls through and is copied as a new row.
				if (otherRealm.c.c.equals(realm.c.c)) {
					return object;
				}
			}
		}

		final ThreadLocal contextHolder = BaseRealm.h;
		final c objectContext = (c) contextHolder.get();
		// The cache maps each source object to its managed copy, so an object reached twice is
		// copied only once.
		RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
		if (cachedRealmObject != null) {
			return (CartWidgetConfig) cachedRealmObject;
		} else {
			cachedRealmObject = (RealmObjectProxy) cache.get(object);
			if (cachedRealmObject != null) {
				return (CartWidgetConfig) cachedRealmObject;
			}

			// The target table is looked up by class through realm.i.
			Table table = realm.i.f(CartWidgetConfig.class);
			final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

			// The builder collects the only field's value under its column key before the row
			// exists.
			builder.d(columnInfo.e, object.getShowOnlyEmptyState());

			// P() creates the row from the collected values.
			UncheckedRow row = builder.P();
			c context = (c) contextHolder.get();
			// The context has to be filled before the proxy is constructed and cleared right
			// after, because the new proxy reads its Realm and row from it.
			context.b(realm, row, realm.i.d(CartWidgetConfig.class), false, Collections.emptyList());
			CartWidgetConfig result = new CartWidgetConfigRealmProxy(); // does not exist yet, create
			context.a();
			cache.put(object, result);

			return result;
		}
	}

	public static CartWidgetConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
		// The count 1 matches the single persisted property declared in the static block.
		CartWidgetConfigColumnInfo columnInfo = new CartWidgetConfigColumnInfo(1, true);
		// The same name is used for both the field and the column, and it is looked up in the
		// schema info found for CartWidgetConfig.
		columnInfo.e = columnInfo.a("showOnlyEmptyState", "showOnlyEmptyState", schemaInfo.a("CartWidgetConfig"));
		return columnInfo;
	}

	/**
	 * Builds an unmanaged CartWidgetConfig from a managed one and keeps CacheData entries in the
	 * cache so that each source yields a single copy. A null source returns null.
	 */
	public static CartWidgetConfig createDetachedCopy(CartWidgetConfig realmObject, int currentDepth, HashMap cache) {
		if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
			CacheData cachedInstance = (CacheData) cache.get(realmObject);
			CartWidgetConfig unmanagedObject;
			if (cachedInstance == null) {
				unmanagedObject = new CartWidgetConfig();
				// The entry is stored before the field is copied, together with the depth at which
				// the object was first reached.
				cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
			} else {
				// A copy already made at the same or a shallower depth is reused. Reaching it at a
				// shallower depth updates the recorded depth and fills it again.
				if (currentDepth >= cachedInstance.minDepth) {
					return (CartWidgetConfig) cachedInstance.object;
				}
				unmanagedObject = (CartWidgetConfig) cachedInstance.object;
				cachedInstance.minDepth = currentDepth;
			}
			// The source must be a managed object of a Realm instance.
			Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().d;
			// Only showOnlyEmptyState is copied, since it is the class's single persisted field.
			unmanagedObject.setShowOnlyEmptyState(realmObject.getShowOnlyEmptyState());
			return unmanagedObject;
		}
		return null;
	}


	@Override
	public final String toString() {
		// A deleted or closed object prints as a marker instead of reading its row.
		if (!RealmObject.isValid(this)) {
			return "Invalid object";
		}
		// For a valid object whose flag is set, the result is CartWidgetConfig =
		// proxy[{showOnlyEmptyState:true}].
		StringBuilder stringBuilder = new StringBuilder("CartWidgetConfig = proxy[");
		stringBuilder.append("{showOnlyEmptyState:");
		stringBuilder.append(getShowOnlyEmptyState());
		stringBuilder.append("}");
		stringBuilder.append("]");
		return stringBuilder.toString();
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Only another object of exactly this proxy class can be equal, so subclasses and plain
		// CartWidgetConfig objects give false.
		if (o != null && CartWidgetConfigRealmProxy.class == o.getClass()) {
			CartWidgetConfigRealmProxy other = (CartWidgetConfigRealmProxy) o;
			BaseRealm realm = (BaseRealm) proxyState.d;
			BaseRealm otherRealm = (BaseRealm) other.proxyState.d;
			String path = realm.c.c;
			String otherPath = otherRealm.c.c;
			// Paths are compared null-safely, so two null paths count as the same.
			if (path != null ? !path.equals(otherPath) : otherPath != null) {
				return false;
			}
			// The results of B() on both Realms must also match.
			if (realm.B() != otherRealm.B()) {
				return false;
			}
			// Objects from different versions of the same Realm are never equal.
			if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
				return false;
			}
			// Once Realm and version match, the table names and then the object keys must also
			// agree.
			String tableName = ((Row) proxyState.c_2).getTable().n();
			String otherTableName = ((Row) other.proxyState.c_2).getTable().n();
			if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
				return false;
			}
			return ((Row) proxyState.c_2).getObjectKey() == ((Row) other.proxyState.c_2).getObjectKey();
		}
		return false;
	}

	@Override
	public final int hashCode() {
		String realmName = ((BaseRealm) proxyState.d).c.c;
		String tableName = ((Row) proxyState.c_2).getTable().n();
		long objKey = ((Row) proxyState.c_2).getObjectKey();

		int result = 17;
		// Uses the same path, table name and object key as equals, so equal proxies hash alike.
		result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
		result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
		// The 64-bit key is folded into an int. For example, key 0x100000002 gives 0x100000002 ^
		// 0x1 = 0x100000003, which truncates to 3.
		result = 31 * result + (int) (objKey ^ (objKey >>> 32));
		return result;
	}

	/**
	 * After super() returns, the state is marked with f(). copyOrUpdate fills BaseRealm.h before
	 * calling this constructor and clears it right after.
	 */
	public CartWidgetConfigRealmProxy() {
		super();
		proxyState.f();
	}
}
