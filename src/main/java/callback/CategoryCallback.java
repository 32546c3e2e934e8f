/*
 * The callback for a collection load, receiving its items and title.
 */
package callback;

import io.realm.RealmList;

/**
 * Receives a loaded collection's items and title; both are null when the load failed.
 */
public interface CategoryCallback {
    void onCategoryLoaded(RealmList<Object> items, String title);
}
