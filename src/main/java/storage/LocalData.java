/*
 * Static reads for the product screen, mostly against the Realm the caller passes. The theme
 * config comes from the application instance instead, and findPage opens the thread's default
 * Realm itself; missing records come back as null.
 */
package storage;

import com.belrito.BelritoApplication;
import com.belrito.base.model.AppSettings;
import com.belrito.base.model.Page;
import com.belrito.base.model.Person;
import com.belrito.base.model.Product;
import com.belrito.base.model.ShopInfo;

import io.realm.Realm;
import io.swagger.client.model.ThemeConfigDTO;

/**
 * What the product screen reads from the local database: the product, the app's settings, the
 * shop, the pages and the customer; and the theme's settings the app was started with.
 */
public final class LocalData {
    private LocalData() {
    }

    /** The theme's settings from the app's back end (kept by the app, not in the database). */
    public static ThemeConfigDTO getThemeConfig(Realm realm) {
        // Reads the field at call time, so a later change on the application is seen by the next
        // call.
        return BelritoApplication.instance.themeConfig;
    }

    /** The stored product with that id, or null. */
    public static Product findProduct(Realm realm, String productId) {
        return app.support2.AppUtils.findProductById(realm, productId);
    }

    public static AppSettings getAppSettings(Realm realm) {
        return app.support2.AppUtils.getAppSettings(realm);
    }

    public static ShopInfo getShopInfo(Realm realm) {
        return realm.where(ShopInfo.class).findFirst();
    }

    /** The stored page with that storefront id, or null. */
    public static Page findPage(String pageId) {
        // The Page belongs to the default instance opened here, so it is tied to the calling
        // thread.
        return Realm.getDefaultInstance().where(Page.class).equalTo("id", pageId).findFirst();
    }

    /** The logged-in customer, or null. */
    public static Person getCustomer(Realm realm) {
        // With several Person records stored, the first in table order is returned.
        return realm.where(Person.class).findFirst();
    }
}
