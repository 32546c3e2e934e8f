/*
 * Finds a stored product variant in the given Realm by handing the realm and unique id unchanged
 * to AppUtils.findVariantByUniqueId.
 */
package database;

import com.belrito.base.model.ProductVariant;

import io.realm.Realm;

/**
 * Look-ups in the local database.
 */
public final class RealmQueries {
    private RealmQueries() {
    }

    /** The stored variant with that storefront id (its unique id), or null. */
    public static ProductVariant findVariantByUniqueId(Realm realm, String uniqueId) {
        return app.support2.AppUtils.findVariantByUniqueId(realm, uniqueId);
    }
}
