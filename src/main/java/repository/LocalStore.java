/*
 * Static queries on a Realm the caller passes in, each returning a stored object or live results,
 * plus a byte-to-hex helper. findFirst yields null when nothing matches, except for the filter
 * config.
 */
package repository;

import com.belrito.base.model.Category;
import com.belrito.base.model.FilterConfig;
import com.belrito.base.model.Person;
import com.belrito.base.model.Product;
import com.belrito.base.model.ProductVariant;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * Look-ups in the local database.
 */
public final class LocalStore {
    private LocalStore() {
    }

    public static ProductVariant findVariant(Realm realm, String variantId) {
        return realm.where(ProductVariant.class).equalTo("variantId", variantId).findFirst();
    }

    public static Product findProduct(Realm realm, String productId) {
        return realm.where(Product.class).equalTo("productId", productId).findFirst();
    }

    /** The signed-in customer, if any. */
    public static Person findCurrentUser(Realm realm) {
        return realm.where(Person.class).findFirst();
    }

    /** The search filter's choice; an empty one when none is stored. */
    public static FilterConfig findFilterConfig(Realm realm) {
        FilterConfig config = realm.where(FilterConfig.class).findFirst();
        // The fallback is a plain new FilterConfig, not written to the Realm, so changes to it
        // persist only if the caller saves it.
        return config != null ? config : new FilterConfig();
    }

    public static RealmResults<Category> findByIds(Realm realm, List<String> ids) {
        // Matches categories whose categoryID is any of the ids; ids missing from the store are
        // simply absent from the results.
        return realm.where(Category.class).in("categoryID", ids.toArray()).findAll();
    }

    public static RealmResults<Category> findAll(Realm realm) {
        return realm.where(Category.class).findAll();
    }

    /** Lowercase hex of the bytes. */
    public static String toHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Each byte gives two digits, high nibble first. Masking with 0xf strips sign
            // extension, so (byte) -1 gives "ff" and 10 gives "0a"; an empty array gives "".
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
