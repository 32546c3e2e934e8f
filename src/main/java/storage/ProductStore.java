/*
 * Looks up products through app.support2.AppUtils. It also saves loaded collections into the
 * default Realm on the calling thread, then calls back with the same list.
 */
package storage;

import com.belrito.base.model.Product;
import com.belrito.base.service.ResultCallback;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmModel;

/**
 * The local database's products and collections: a product by id, and saving loaded collections.
 */
public final class ProductStore {
    private ProductStore() {
    }

    public static Product findProductById(Realm realm, String productId) {
        return app.support2.AppUtils.findProductById(realm, productId);
    }

    /** Saves the collections in one transaction, then tells callback. */
    public static void saveCollections(List<?> collections, ResultCallback callback) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (Object collection : collections) {
            // Every element must be a RealmModel; each is inserted or updated by primary key.
            realm.copyToRealmOrUpdate((RealmModel) collection);
        }
        realm.commitTransaction();
        // Runs only after the commit and always reports true; an empty list still commits an empty
        // transaction and calls back.
        callback.onResult(new Object[] {collections}, true);
    }
}
