/*
 * Static lookups in a given Realm for the singleton settings records and for products; each takes
 * the caller's open Realm and returns objects tied to it.
 */
package queries;

import com.belrito.base.model.CheckoutSettings;
import com.belrito.base.model.Product;
import com.belrito.base.model.ReviewSettings;

import io.realm.Realm;

/**
 * The stored data the basket and checkout screens read: the checkout settings, the review
 * settings and a product by id.
 */
public final class RealmQueries {
    private RealmQueries() {
    }

    /** The stored checkout settings, or null. */
    public static CheckoutSettings findCheckoutSettings(Realm realm) {
        // When more than one record is stored, the first in the table's order is returned.
        return realm.where(CheckoutSettings.class).findFirst();
    }

    /** The stored review settings, or null when the store asks for no reviews. */
    public static ReviewSettings findReviewSettings(Realm realm) {
        return realm.where(ReviewSettings.class).findFirst();
    }

    /**
     * Delegates to app.support2.AppUtils.findProductById with the same Realm.
     */
    public static Product findProductById(Realm realm, String productId) {
        return app.support2.AppUtils.findProductById(realm, productId);
    }
}
