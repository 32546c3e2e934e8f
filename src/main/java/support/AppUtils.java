/*
 * Static lookups against a caller's Realm; some query it directly and others delegate to
 * repository.LocalStore or app.support2.AppUtils. findShop is the same lookup as getShopSettings
 * under a second name, and each returns a stored object or null.
 */
package support;

import com.belrito.base.model.Product;
import com.belrito.base.model.Person;
import com.belrito.base.model.Category;
import com.belrito.base.model.ShopInfo;
import com.belrito.base.model.Showcase;

import io.realm.Realm;

/**
 * Look-ups in the local database.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** The stored shop (its domain). */
    public static ShopInfo getShopSettings(Realm realm) {
        // With no shop stored, findFirst gives null.
        return realm.where(ShopInfo.class).findFirst();
    }

    /** The stored showcase of that id, or null. */
    public static Showcase getShowcaseById(Realm realm, String id) {
        // Matches the id field exactly; with duplicate ids the first stored one wins.
        return realm.where(Showcase.class).equalTo("id", id).findFirst();
    }

    /** The stored shop, under the name the dispatch tasks call. */
    public static ShopInfo findShop(Realm realm) {
        return getShopSettings(realm);
    }

    /** The stored category of that id, or null. */
    public static Category findCategory(Realm realm, String categoryId) {
        return app.support2.AppUtils.findCategoryByCategoryId(realm, categoryId);
    }

    /** The signed-in customer, if any. */
    public static Person findCurrentUser(Realm realm) {
        return repository.LocalStore.findCurrentUser(realm);
    }

    /** The stored product of that id, or null. */
    public static Product findProduct(Realm realm, String productId) {
        return repository.LocalStore.findProduct(realm, productId);
    }
}
