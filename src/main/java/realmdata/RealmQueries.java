/*
 * Thin static wrappers over app.support2.AppUtils for the settings and for a showcase by id, each
 * read from the Realm the caller passes in.
 */
package realmdata;

import app.support2.AppUtils;
import com.belrito.base.model.AppSettings;
import com.belrito.base.model.Showcase;

import io.realm.Realm;

/**
 * Realm lookups: the app settings and showcases.
 */
public final class RealmQueries {
    private RealmQueries() {
    }

    public static AppSettings getSettings(Realm realm) {
        return AppUtils.getAppSettings(realm);
    }

    public static Showcase findShowcase(Realm realm, String id) {
        return AppUtils.findShowcaseById(realm, id);
    }
}
