/*
 * Static helpers over Realm for the product lists: they store fetched products, read the list
 * settings and find a stored category. The lookups use the Realm the caller passes in. Storing
 * goes through app.support2.AppUtils.
 */
package app.support;

import com.belrito.base.model.Category;
import com.belrito.base.model.ListingConfig;
import com.belrito.base.model.Product;
import com.belrito.base.service.ProductLoader;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * Reads and writes the local database for the product lists.
 */
public final class DataUtils {
    private DataUtils() {
    }

    /** Stores the products (keeping each one's favourite state), then runs the loader. */
    public static void persistProducts(ProductLoader loader, RealmList<Product> products) {
        // The products are saved before the loader runs, so the loader sees the new rows.
        app.support2.AppUtils.saveProductsPreservingFavorites(products);
        loader.run();
    }

    /** How product lists are shown; an empty configuration (no sorting) when none is stored. */
    public static ListingConfig getListingConfig(Realm realm) {
        ListingConfig config = realm.where(ListingConfig.class).findFirst();
        // findFirst gives null when no row exists. The default object returned in that case is not
        // written to the database here.
        return config != null ? config : new ListingConfig();
    }

    /** The stored category with that category id, if any. */
    public static Category findCategory(Realm realm, String categoryId) {
        return app.support2.AppUtils.findCategoryByCategoryId(realm, categoryId);
    }
}
