/*
 * Static Realm lookups for pages, the signed-in customer and showcases; each returns the first
 * match or null.
 */
package app.support2;

import com.belrito.base.model.Person;
import com.belrito.base.model.Page;
import com.belrito.base.model.Showcase;

import io.realm.Realm;

/**
 * The local database's lookups under the name the dispatchers use.
 */
public final class RealmQueries {
    private RealmQueries() {
    }

    /** The stored page with that id, or null. */
    public static Page findPage(String id) {
        // Uses the default Realm instance, not one passed in by the caller.
        return Realm.getDefaultInstance().where(Page.class).equalTo("id", id).findFirst();
    }

    /** The signed-in customer, or null. */
    public static Person findCurrentUser(Realm realm) {
        // Takes the first stored Person row, so it relies on at most one customer being stored.
        return realm.where(Person.class).findFirst();
    }

    /** The stored showcase with that id, or null. */
    public static Showcase findShowcaseById(Realm realm, String id) {
        return support.AppUtils.getShowcaseById(realm, id);
    }
}
