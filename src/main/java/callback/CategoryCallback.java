package callback;

import io.realm.N_2;

/**
 * Receives a loaded collection's items and title; both are null when the load failed.
 */
public interface CategoryCallback {
    void onCategoryLoaded(N_2<Object> items, String title);
}
