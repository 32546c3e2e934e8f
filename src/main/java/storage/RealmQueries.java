/*
 * Subclasses app.support2.AppUtils so its statics are reachable through this name. It adds lookups
 * that delegate to it or to LocalData, a customer query on the given Realm, and language values in
 * the application's shared preferences. setLanguage and setLanguageChanged each write one key, and
 * getSettings reads languageCode back into a LanguageSettings snapshot.
 */
package storage;

import com.belrito.BelritoApplication;
import com.belrito.base.model.Category;
import com.belrito.base.model.Person;
import com.belrito.base.model.Product;
import com.belrito.base.model.ShopInfo;

import io.realm.Realm;

/**
 * The local database's queries under the name some screens use: app.support2.AppUtils's statics,
 * and those the deep links and UI tasks read: categories and products by handle or id, the shop,
 * and the store language the device picked ("languageCode" in the app's preferences, with
 * "languageChanged" when it differs from the one stored before).
 */
public abstract class RealmQueries extends app.support2.AppUtils {
    public static Category getCategoryByHandle(Realm realm, String handle) {
        return app.support2.AppUtils.findCategoryByHandle(realm, handle);
    }

    /** The stored category with that id. */
    public static Category findCategory(Realm realm, String categoryId) {
        return app.support2.AppUtils.findCategoryByCategoryId(realm, categoryId);
    }

    public static Product getProductByHandle(Realm realm, String handle) {
        return app.support2.AppUtils.findProductByHandle(realm, handle);
    }

    public static Product getProductById(Realm realm, String productId) {
        return app.support2.AppUtils.findProductById(realm, productId);
    }

    public static ShopInfo getShopInfo(Realm realm) {
        return LocalData.getShopInfo(realm);
    }

    /** The logged-in customer stored on this device, if any. */
    public static Person findCustomer(Realm realm) {
        return realm.where(Person.class).findFirst();
    }

    public static void setLanguage(String code) {
        // apply() updates the in-memory preferences at once, so getSettings called right after
        // already sees the new code.
        BelritoApplication.instance.preferences.edit().putString("languageCode", code).apply();
    }

    public static void setLanguageChanged(boolean changed) {
        // Only stores the flag it is given; nothing here compares the old and new codes.
        BelritoApplication.instance.preferences.edit().putBoolean("languageChanged", changed).apply();
    }

    public static LanguageSettings getSettings(Realm realm) {
        // Null when no code was ever stored, for example before the first setLanguage.
        return new LanguageSettings(BelritoApplication.instance.preferences.getString("languageCode", null));
    }

    /** The app's language settings as stored now. */
    public static final class LanguageSettings {
        private final String languageCode;

        LanguageSettings(String languageCode) {
            // A value taken at construction, so later setLanguage calls don't change an existing
            // LanguageSettings.
            this.languageCode = languageCode;
        }

        public String getLanguageCode() {
            return languageCode;
        }
    }
}
