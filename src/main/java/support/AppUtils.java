package support;

import com.belrito.base.model.ShopInfo;

import io.realm.Realm;

/**
 * Look-ups in the local database.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** The stored shop (its domain). */
    public static ShopInfo getShopSettings(Realm realm) {
        return realm.where(ShopInfo.class).findFirst();
    }
}
